/*
 * Holds a row's id, text and creation time; only created_at has a setter.
 */
package com.ek.mobileapp.model;

import org.json.JSONException;
import org.json.JSONObject;

/** A row of the local Hz store, kept whole as JSON. */
public class Hz {

	private Long id;
	private String hz;
	private String created_at;

	public Long getId() {
		return id;
	}

	public String getHz() {
		return hz;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String toJson() {
		try {
			// JSONObject.put removes a key that is given null, so null fields are left out of the
			// output.
			return new JSONObject().put("id", id).put("hz", hz).put("created_at", created_at).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
