/*
 * Places the bundled recipe database on external storage and reports where it lives. dbpath is
 * computed once, when the object is built, from the storage root. initDb copies the raw resource
 * there with loadDbToSd only when the DlwxDb folder is missing, and then returns the
 * recommendations. It returns an empty list when storage is not mounted or the copy fails, and
 * null when the folder already exists, leaving the caller to open dbpath itself.
 */
package com.ralbevan.cookbook.util;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.ralbevan.cookbook.Db.DlwxDb;
import com.ralbevan.cookbook.bean.CookBookInfo;
import com.ralbevan.cookbook.xmksxmskss.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HomePageUtil {
	private Context context;
	private DlwxDb db;
	private String sdDb = "cookbook.db";
	/**
	 * Evaluated during field initialisation, before the constructor body runs.
	 */
	public String dbpath = getSdPath() + "/DlwxDb/" + sdDb;

	public HomePageUtil(Context context) {
		this.context = context;
	}

	/**
	 * @return 初始化加载sd卡上的数据库
	 */
	public List<CookBookInfo> initDb() {
		if (getSdPath().equals("")) {//如果是空那么久提示没有内存卡
			Toast.makeText(context, "没有挂载SD卡....", Toast.LENGTH_LONG).show();
			return new ArrayList<CookBookInfo>();//没有数据库可读,首页不显示推荐
		} else {//否则就去加载
			try {
				File dbForder = new File(getSdPath() + "/DlwxDb/");
				// Only the folder's existence is checked, not the database file's.
				if (!dbForder.exists()) {//检查sd卡里有没有文件夹和文件，没有那么就重新加载到内存，有的话，前台也会查询出数据以供展示
					dbForder.mkdirs();
					File dbFile = new File(dbpath);
					InputStream ins = context.getResources().openRawResource(R.raw.cookbook);
					loadDbToSd(ins, dbFile);
					db = new DlwxDb(dbFile.toString());
					return db.getRecommandCook();
				}
			} catch (Exception e) {
				e.printStackTrace();
				return new ArrayList<CookBookInfo>();//复制或读取失败,首页不显示推荐
			}
		}
		return null;
	}

	/**
	 * @return 获取SD卡存储路径
	 */
	public String getSdPath() {
		// Returns the storage root only when external storage is mounted, otherwise an empty
		// string that initDb tests for.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment
				.getExternalStorageDirectory().getAbsolutePath() : "";
	}

	/**
	 * 从本地加载数据库到sd卡
	 */
	public void loadDbToSd(InputStream ins, File sdPath) {		
		byte[] buffer = new byte[1024];
		int len;
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(sdPath);
			// Writes only len bytes because the last read usually fills just part of the 1024-byte
			// buffer.
			while ((len = ins.read(buffer)) != -1) {
				fileOutputStream.write(buffer, 0, len);
			}
			fileOutputStream.flush();
			fileOutputStream.close();
			ins.close();
		} catch (Exception e) {
			e.printStackTrace();
			// 复制失败:关闭两个流,删掉不完整的数据库和文件夹,下次启动时重新复制
			try {
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
				ins.close();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
			// Removing the partial file and then the folder makes the next initDb find no folder
			// and copy again; File.delete leaves a folder in place if it is not empty.
			sdPath.delete();
			sdPath.getParentFile().delete();
		}
	}
}
