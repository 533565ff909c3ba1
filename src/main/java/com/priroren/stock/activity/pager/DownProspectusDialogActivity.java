/*
 * Downloads a PDF named by the incoming request's title and URL into a "pdf" folder under external
 * storage, then opens it when the download finishes. onCreate binds the views, then initData
 * checks the title and URL. startDownload resolves the target file and runs DownloadTask on a
 * background thread. That thread streams the response to disk and posts progress and result
 * messages to handler, which runs on the main thread. The handler resizes a weighted progress bar
 * or opens the file. The destroyed flag, set in onDestroy, makes the copy loop stop early.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.MapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownProspectusDialogActivity extends SystemBasicSubActivity{

	String pdfTitle;
	String pdfUrl;
	String pdfPath;
	int animType;										//动画类型
	
	TextView titleView;
	File pdfFile;										//pdf文件
	View titleBar;										//标题区域
	View progressView;									//进度条
	boolean destroyed;									//界面是否销毁
	FrameLayout closeView;
	
	private final int MSG_OPEN 		= 1;
	private final int MSG_PROGRESS 	= 2;
	private final int MSG_FAILED 	= 3;
	private final int MSG_CANCELLED = 4;
	
	/**
	 * The handler is created while the activity is built on the main thread, so handleMessage runs
	 * there. This lets the worker thread update views through messages.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_OPEN:
				Intent intent = new Intent();
				MapUtil.openPdfFile(DownProspectusDialogActivity.this, pdfPath);
				break;
			case MSG_PROGRESS:
				// arg1 carries the percent step, which becomes the bar's layout weight.
				updateProgress(msg.arg1);
				break;
			case MSG_FAILED:
				// A failure is only logged, together with the message's arg1.
				AppLogger.debugWithTag("UpdateSoftService-", "DOWNLOAD_FALL " + msg.arg1);
			default:
				break;
			}
		}
	};
	
	@Override
	protected void setLayout() {
		setContentView(R.layout.dialog_pdf);
	}

	@Override
	protected void refreshData() {
		
	}
	
	/**
	 *	开始下载 
	 */
	private void startDownload() {
		try {
			// 保存文件
			String path = Environment.getExternalStorageDirectory().toString()
					+ "/com.priroren.stock/";
			File file = new File(path, "pdf");
			// mkdirs creates the folder chain if it is missing. Its result is not checked.
			file.mkdirs();
			File myFile = new File(file, pdfTitle);
			// The file name comes from the request title. The check rejects any name whose
			// canonical path leaves the pdf folder, such as "../x.pdf", and closes the screen.
			if (!isInsideDirectory(file, myFile)) {
				ToastTool.showToast("数据错误，请稍后重试");
				finish();
				return;
			}
			pdfPath = myFile.getPath();
			pdfFile = myFile;
			
			// Any earlier copy with the same name is deleted, so the file is written from scratch.
			if (pdfFile.exists()) {
				try {
					pdfFile.delete();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The download runs off the main thread, because Android rejects network I/O on the
			// main thread.
			new Thread(new DownloadTask()).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static boolean isInsideDirectory(File dir, File child) throws IOException {
		// The separator is added so that a sibling folder such as "pdfx" does not pass the prefix
		// test for "pdf".
		String base = dir.getCanonicalPath() + File.separator;
		return child.getCanonicalPath().startsWith(base);
	}

	/**
	 *  改变进度条进度
	 * @param persent
	 */
	private void updateProgress(int persent) {
		// With a width of 0, the bar's width comes from its weight, the percent step, within the
		// parent LinearLayout.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, AppEnvironment.dpToPx(4, this), persent);
		progressView.setLayoutParams(params);
	}
	
	/**
	 *	初始化数据 
	 */
	private void initData() {
		pdfTitle = initRequest.getTitle();
		pdfUrl = initRequest.getUrl();
		
		// When the title or URL is empty, finish() is called and startDownload is skipped.
		if (StringUtil.isEmpty(pdfTitle) ||StringUtil.isEmpty(pdfUrl)){
			ToastTool.showToast("数据错误，请稍后重试");
			finish();
			return;
		}
		
		startDownload();
	}
	
	/**
	 *	初始化基本控件 
	 */
	private void initView() {
		titleBar = findViewById(R.id.title_bar);
		titleView = (TextView) findViewById(R.id.titleView);
		progressView = findViewById(R.id.progressView);
		closeView = (FrameLayout) findViewById(R.id.closeLayout);
		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 *	下载文件 
	 * @param downUrl 下载url
	 * @param file 下载文件保存的路径
	 * @return long 已下载的字节数，界面销毁时返回-4
	 * @throws Exception
	 */
	public long downloadFile(String downUrl, File file) throws Exception {
	      long downloadSize = 0L;
	      HttpURLConnection urlCon = null;
	      InputStream is = null;
	      FileOutputStream fos = null;
	      try {
	    	  // 下载文件
	         URL url = new URL(downUrl);
	         urlCon = (HttpURLConnection) url.openConnection();
	         // 设置userAgent
	         urlCon.setRequestProperty("User-Agent", "PacificHttpClient");
	         // 设置连接超时时间
	         urlCon.setConnectTimeout(10*1000);
	         //设置读写超时时间
	         urlCon.setReadTimeout(20 * 1000); 
	         // 文件大小
	         int fileLength = urlCon.getContentLength();
	         // Only a 404 raises an error here. For other error codes, getInputStream throws an
	         // IOException, which is caught below.
	         int respCode = urlCon.getResponseCode();
	         if (respCode == 404) {
	            throw new Exception("conection net 404！");
	         }
	         // 构造IO
	         is = urlCon.getInputStream();
	         fos = new FileOutputStream(file);
	         byte[] tmps = new byte[1024];
	         int len = 0;
	         int percent = 0;
	         while (true) {
	            len = is.read(tmps);
	            if (len == -1) {
	            	break;
	            }
	            
	            // The flag is checked after each read, and the chunk just read is not written. The
	            // finally block still closes the connection and streams.
	            if(destroyed){
	            	return -4;
	            }
	            fos.write(tmps, 0, len);
	            downloadSize += len;
	            // At most one progress message is sent per percent step. For example, with a
	            // 2000-byte file, 1024 bytes read gives 51, but percent only rises by one per
	            // step. A content length of -1 (unknown) or 0 leaves the bar at its first step.
	            int temp = fileLength > 0 ? (int) (downloadSize * 100L / fileLength) : 0;
	            // The first chunk always sends step 1, because percent starts at 0. After that, a
	            // message is sent only when the computed percentage minus one is greater than
	            // percent.
	            if ((percent != 0) && (--temp <= percent)) {
	               continue;
	            }
	            
	            percent++;
	            Message msg = handler.obtainMessage();
				msg.what = MSG_PROGRESS;
				msg.arg1 = percent;
				handler.sendMessage(msg);
	         } 
	         return downloadSize;
	      } catch (Exception e) {
	         // Every failure, including the 404 above, is rethrown as a plain Exception without
	         // its cause.
	         throw new Exception();
	      } finally {
	         // This runs on success, on the -4 return and on failure alike.
	         AppLogger.error("close PDF IO");
	         if (urlCon != null) {
	            urlCon.disconnect();
	         }
	         if (is != null) {
	            is.close();
	         }
	         if (fos != null) {
	            fos.close();
	         }
	      }
	}
	
	class DownloadTask implements Runnable {
		Message message = null;

		public DownloadTask() {
			// One message is taken when the task is built, and at most one send uses it. A
			// zero-byte download sends nothing.
			message = handler.obtainMessage();
		}

		@Override
		public void run() {
			try {
				long c = downloadFile(pdfUrl, pdfFile);
				// Only a positive byte count leads to opening the file.
				if (c > 0) {
					message.what = MSG_OPEN;
					handler.sendMessage(message);
				}
				//已返回
				if (c == -4){
					message.what = MSG_CANCELLED;
					handler.sendMessage(message);
				}
			} catch (Exception e) {
				e.printStackTrace();
				message.what = MSG_FAILED;
				handler.sendMessage(message);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Once set, the download loop returns -4 at its next chunk.
		destroyed = true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// Back presses are consumed, leaving the close view or leaving the screen as the ways
			// out.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The screen finishes whenever it is paused. Its onDestroy then sets destroyed, which
		// stops any download still running.
		finish();
		if (animType == 2){
			//需要启用动画
			overridePendingTransition(R.anim.test_out,R.anim.activity_out);
		}else{
			overridePendingTransition(0, 0);
		}	
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (animType == 2){
			//需要启用动画
			overridePendingTransition(R.anim.activity_in,R.anim.test_out);
		}else{
			overridePendingTransition(0, 0);
		}
	
	}
	
	/**
	 * 网络状态判断和切换回调
	 */
	public void netChanged(boolean isConnected){
		
	}
}
