<%@ page contentType="text/html; charset=UTF-8" import="org.apache.commons.lang3.StringEscapeUtils" %>
<html>
<head><title>Register the plugin</title></head>
<body>
<h1>Register the plugin with vCenter</h1>
<p>${StringEscapeUtils.escapeHtml4(param.type)} ${StringEscapeUtils.escapeHtml4(param.result)}</p>
<form method="post" action="RegisterServlet">
  vCenter address: <input name="vcip"><br>
  User: <input name="user"><br>
  Password: <input type="password" name="passwd"><br>
  Plugin package URL: <input name="packageUrl"><br>
  <select name="type">
    <option value="register">Register</option>
    <option value="unregister">Unregister</option>
  </select>
  <input type="submit" value="Submit">
</form>
</body>
</html>
