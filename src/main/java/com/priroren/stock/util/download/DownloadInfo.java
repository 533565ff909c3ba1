/*
 * Holds the state of one download: the source address, the target directory and file name, the
 * bytes already on disk and the total length. Only the address is set at construction;
 * FileDownloader fills in the rest and updates the downloaded count as bytes arrive.
 */
package com.priroren.stock.util.download;

/**
 * ================================================
 * 下载信息
 * ================================================
 */

public class DownloadInfo {

  //下载地址
  private String url;

  //本地文件信息
  private String fileName;
  private String dirPath;

  //下载进度
  private long downloadedLength;

  //文件总长度
  private long totalLength;

  public DownloadInfo(String url) {
    this.url = url;
  }

  public String getFileName() {
    return fileName;
  }

  public String getDirPath() {
    return dirPath;
  }

  public long getDownloadedLength() {
    return downloadedLength;
  }

  /**
   * 获取下载进度
   */
  public float getProgress() {
    // Plain float division, e.g. 512 of 2048 bytes gives 0.25; a total of 0 yields NaN or
    // infinity, and a total of -1 gives a negative value.
    return (float) downloadedLength / totalLength;
  }

  public long getTotalLength() {
    return totalLength;
  }

  public String getUrl() {
    return url;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setDirPath(String dirPath) {
    this.dirPath = dirPath;
  }

  public void setDownloadedLength(long downloadedLength) {
    this.downloadedLength = downloadedLength;
  }

  public void setTotalLength(long totalLength) {
    this.totalLength = totalLength;
  }


}
