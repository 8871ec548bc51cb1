/*
 * Downloads a URL on a new background thread into a folder under external storage, picked by
 * whether the URL contains "audio" (voice) or "image" (images), and names the file after the text
 * past the last slash. downloadFiles returns at once, and each call starts its own DownloadThread.
 */
package com.elremex.laowumerchant.imui;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFileUtils {

	public void downloadFiles(String url) {
		new DownloadThread(url).start();
	}

	 class DownloadThread extends Thread {
		 private String downUrl;
		 DownloadThread(String downUrl){
		 	this.downUrl = downUrl;
		 }

		@Override
		public void run() {
			File file = null;
			HttpURLConnection connection = null;
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				String savePath = null;
				// "audio" is checked first, so a URL that contains both words is saved in the
				// voice folder.
				if(downUrl.contains("audio")){
					savePath = Environment.getExternalStorageDirectory().getPath()+"/elremex/voice";
					File saveDir = new File(savePath);
				 	if (!saveDir.exists()) {
						saveDir.mkdirs();
					}
				}else if(downUrl.contains("image")){
					savePath = Environment.getExternalStorageDirectory().getPath()+"/elremex/images";
					File saveDir = new File(savePath);
				 	if (!saveDir.exists()) {
						saveDir.mkdirs();
					}
				}
				// For example, ".../audio/abc.amr" gives "abc.amr". A URL with no slash keeps its
				// whole text, because lastIndexOf returns -1 and the substring then starts at 0.
				String	fileName = downUrl.substring(downUrl.lastIndexOf('/') + 1);
				file = new File(savePath, fileName);
				// A file with that name already on disk counts as downloaded, so no request is
				// made.
				if (file.exists()) {
					return;
				}
				connection = (HttpURLConnection) new URL(
						downUrl).openConnection();
				connection.connect();
				is = connection.getInputStream();
				fos = new FileOutputStream(file);

				byte[] bt = new byte[1024];
				int len;

				// Copies the stream in chunks of up to 1024 bytes until read returns -1 at the end
				// of the stream.
				while ((len = is.read(bt)) > 0) {
					fos.write(bt, 0, len);
				}
				is.close();
				fos.close();
			} catch (Exception e) {
				System.out.println("下载异常:" + e.getMessage());
				e.printStackTrace();
				// What was opened is closed, and a file cut short is not kept, so the next call
				// downloads it again.
				try {
					if (is != null) is.close();
					if (fos != null) fos.close();
				} catch (Exception closeError) {
					closeError.printStackTrace();
				}
				if (fos != null) file.delete();
				if (connection != null) connection.disconnect();
			}
		}

	}

}
