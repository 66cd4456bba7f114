/*
 * Serializable pairing of a numeric id with a role name; only the name is exposed, and getDPName
 * returns an empty string.
 */
package draw;

import java.io.Serializable;

public class ModellerRole implements Serializable{
	
	private static final long serialVersionUID = -6020555894186231949L;
	private int DP_id;
	private String roleName;
	
	public ModellerRole(int dp_id, String roleName) {
		this.DP_id = dp_id;
		this.roleName = roleName;
	}
	
	public String getRoleName() {
		return this.roleName;
	}
	
	public String getDPName() {
		return "";
	}
}
