/*
 * Stand-in for the YF framework's RoleParams: the game role that a plug-in reports, and the holder
 * for the latest one.
 */
package com.syrovia.yfsdk;

public class RoleParams {
	private static RoleParams roleParams;
	private String roleid, roleName, roleVip, roleLevel, serverId, serverName;
	private int dataType;

	public static void setRoleParams(RoleParams params) { roleParams = params; }
	public static RoleParams getRoleParams() { return roleParams; }

	public String getRoleid() { return roleid; }
	public void setRoleid(String roleid) { this.roleid = roleid; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public String getRoleVip() { return roleVip; }
	public void setRoleVip(String roleVip) { this.roleVip = roleVip; }
	public String getRoleLevel() { return roleLevel; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public String getServerId() { return serverId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public int getDataType() { return dataType; }
	public void setDataType(int dataType) { this.dataType = dataType; }
}
