<%@ page contentType="text/html; charset=UTF-8" import="org.apache.commons.lang3.StringEscapeUtils" %>
<html>
<head><title>Log in</title></head>
<body>
<h1>Log in to the management server</h1>
<p>${StringEscapeUtils.escapeHtml4(msg)}</p>
<form method="post" action="LoginServlet">
  User: <input name="user"><br>
  Password: <input type="password" name="passwd"><br>
<% if (request.getAttribute("showIp") != null) { %>
  vCenter address: <input name="vcip" value="${StringEscapeUtils.escapeHtml4(vcip)}"><br>
<% } %>
  <input type="submit" value="Log in">
</form>
</body>
</html>
