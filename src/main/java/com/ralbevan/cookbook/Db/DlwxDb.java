/*
 * Wraps one SQLite database file that holds a recipe table and turns its rows into CookBookInfo
 * objects for the screens. The constructor opens the file at the given path, or creates it. Each
 * query method then builds a new list by walking a cursor over select * and reading columns by
 * position, so the table's column order decides which index fills which field. isFavorite and
 * setFavorite read and write the same favorite column that getMyFavorite filters on, so a toggle
 * appears in the favorites list on its next call.
 */
package com.ralbevan.cookbook.Db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralbevan.cookbook.bean.CookBookInfo;

import java.util.ArrayList;
import java.util.List;

public class DlwxDb {

	private SQLiteDatabase db;
	private String cooktable = "cookbook";

	public DlwxDb(String path)
	{
		db = SQLiteDatabase.openOrCreateDatabase(path, null);		
	}
	
	/**
	 * 获得主页显示的推荐菜谱
	 * @return List
	 */
	public List<CookBookInfo> getRecommandCook()
	{	
		List<CookBookInfo> tempList = new ArrayList<CookBookInfo>();
		
		// Only rows with _id below 7 are read. Unlike the other list queries, this one also fills
		// type_id from column 1. Column 2 is read by none of the methods.
		String sql = "select * from '"+cooktable+"' where _id<7";
		Cursor cursor = db.rawQuery(sql,null);
		
		while(cursor.moveToNext())
		{
			CookBookInfo cookInfo = new CookBookInfo();
			
			cookInfo.setId(cursor.getInt(0));
			cookInfo.setType_id(cursor.getInt(1));
			cookInfo.setName(cursor.getString(3));
			cookInfo.setMaterial(cursor.getString(4));
			cookInfo.setMethod(cursor.getString(5));
			cookInfo.setIs_favorite(cursor.getInt(6));
			
			tempList.add(cookInfo);
		}
		
		if(cursor != null)
		{
			cursor.close();
		}
		
		return tempList;
	}
	
	/**
	 * 判断是否被收藏
	 * @param id
	 * @return 如果是0，返回false
	 * 		 否则（包括没有记录时）返回true
	 */
	public boolean isFavorite(int id)
	{
		boolean flag = true;
		
		String sql = "select * from '"+cooktable+"' where _id='"+id+"'";
		
		Cursor cursor = db.rawQuery(sql,null);
		
		// The loop stops at the first matching row that holds 0 in column 6 and returns false. A
		// row holding 1, as written by setFavorite(id, 1), leaves flag true.
		while(cursor.moveToNext())
		{
			if(cursor.getInt(6) == 0)
			{
				flag = false;
				break;
			}
			flag = true;
		}
		
		if(cursor != null)
		{
			cursor.close();
		}
		
		return flag;
	}
	
	/**
	 * 设置为收藏或取消收藏
	 * @param id
	 * @param favorite
	 */
	public void setFavorite(int id,int favorite)
	{		
		// favorite is stored as given. Callers pass 1 to mark and 0 to clear, which is what
		// getMyFavorite's is_favorite=1 filter expects.
		String sql = "update '"+cooktable+"' set is_favorite='"+favorite+"' where _id='"+id+"'";
		
		db.execSQL(sql);
	}
	
	/**
	 * 获取菜式列表
	 * @param typeId
	 * @return List
	 */
	public List<CookBookInfo> getCookTypeList(int typeId)
	{
		List<CookBookInfo> typeList = new ArrayList<CookBookInfo>();
		
		CookBookInfo info;
		
		// Callers pass the list position plus one, so the first type is 1.
		String sql = "select * from '"+cooktable+"' where type_id='"+typeId+"'";
		
		Cursor cursor = db.rawQuery(sql,null);
		
		while(cursor.moveToNext())
		{
			info = new CookBookInfo();
			
			info.setId(cursor.getInt(0));
			info.setName(cursor.getString(3));
			info.setMaterial(cursor.getString(4));
			info.setMethod(cursor.getString(5));
			info.setIs_favorite(cursor.getInt(6));
			
			typeList.add(info);
		}
		
		if(cursor != null)
		{
			cursor.close();
		}
		
		return typeList;
	}
	
	/**
	 * 获取收藏中的内容
	 * @return List
	 */
	public List<CookBookInfo> getMyFavorite()
	{
		List<CookBookInfo> favoriteList = new ArrayList<CookBookInfo>();
		
		CookBookInfo info;
		
		// Only rows whose flag is exactly 1 are returned, which is the value setFavorite writes
		// when a recipe is marked.
		String sql = "select * from '"+cooktable+"' where is_favorite=1";
		
		Cursor cursor = db.rawQuery(sql,null);
		
		while(cursor.moveToNext())
		{
			info = new CookBookInfo();
			
			info.setId(cursor.getInt(0));
			info.setName(cursor.getString(3));
			info.setMaterial(cursor.getString(4));
			info.setMethod(cursor.getString(5));
			info.setIs_favorite(cursor.getInt(6));
			
			favoriteList.add(info);
		}
		
		if(cursor != null)
		{
			cursor.close();
		}
		
		return favoriteList;
	}
	
	/**
	 * 查询材料
	 * @param message
	 * @return List
	 */
	public List<CookBookInfo> queryMaterial(String message)
	{
		List<CookBookInfo> searchList = new ArrayList<CookBookInfo>();
		
		CookBookInfo info;
		
		// The search text is bound as an argument wrapped in % on both sides. So "egg" becomes
		// "%egg%" and matches any material containing it. An empty message gives "%%", which
		// matches every non-null material. A null message becomes the literal text "%null%"
		// through string concatenation.
		String sql = "select * from '"+cooktable+"' where material like ?";

		Cursor cursor = db.rawQuery(sql,new String[]{"%"+message+"%"});
		
		while(cursor.moveToNext())
		{
			info = new CookBookInfo();
			
			info.setId(cursor.getInt(0));
			info.setName(cursor.getString(3));
			info.setMaterial(cursor.getString(4));
			info.setMethod(cursor.getString(5));
			info.setIs_favorite(cursor.getInt(6));
			
			searchList.add(info);
		}
		
		if(cursor != null)
		{
			cursor.close();
		}
		
		return searchList;
	}
	
}
