/*
 * Holds one recipe row: its id, its cuisine type id, its name, its ingredient text, its method
 * text and a favourite flag, each filled in through setters. type_id and is_favorite can be set
 * but have no getters, so only id, name, material and method can be read back.
 */
package com.ralbevan.cookbook.bean;

/**
 * One row of the cookbook table, as DlwxDb fills it.
 */
public class CookBookInfo {
	private int id;
	private int type_id;
	private String name;
	private String material;
	private String method;
	private int is_favorite;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setType_id(int type_id) {
		this.type_id = type_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setIs_favorite(int is_favorite) {
		this.is_favorite = is_favorite;
	}
}
