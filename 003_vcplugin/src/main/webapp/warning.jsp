<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Restart needed</title></head>
<body>
<h1>Restart needed</h1>
<p>The management server needs the vApp to be restarted. Restart the vApp, then <a href="login.jsp">log in</a> again.</p>
</body>
</html>
