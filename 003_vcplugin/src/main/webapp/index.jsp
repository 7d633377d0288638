<%@ page contentType="text/html; charset=UTF-8" import="org.apache.commons.lang3.StringEscapeUtils" %>
<html>
<head><title>Management server</title></head>
<body>
<h1>Management server</h1>
<p>User: ${StringEscapeUtils.escapeHtml4(userName)} <a href="ManagerServlet?logout=true">Log out</a></p>
<table>
  <tr><td>Version</td><td>${StringEscapeUtils.escapeHtml4(version)}</td></tr>
  <tr><td>Build number</td><td>${StringEscapeUtils.escapeHtml4(buildnumber)}</td></tr>
  <tr><td>vCenter</td><td>${StringEscapeUtils.escapeHtml4(vcip)}</td></tr>
  <tr><td>Plugin status</td><td>${status}</td></tr>
</table>
<p>${StringEscapeUtils.escapeHtml4(resultMesage)}</p>
<form method="post" action="ManagerServlet">
  <input type="hidden" name="action" value="fixService">
  <label><input type="checkbox" name="acceptcert" value="true"> Accept the vCenter certificate</label>
  <input type="submit" value="Fix service">
</form>
</body>
</html>
