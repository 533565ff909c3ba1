/*
 * Base observer for a download stream: it keeps the subscription handle and the most recent
 * DownloadInfo. On completion it builds the file from that info's directory and name and hands it
 * to the subclass through onFileReady.
 */
package com.priroren.stock.util.download;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * ================================================
 * 下载进度观察者
 * ================================================
 */

public abstract class DownloadObserver implements Observer<DownloadInfo> {
  protected Disposable disposable;
  protected DownloadInfo info;

  @Override public void onNext(DownloadInfo info) {
    this.info = info;
  }

  @Override
  public void onComplete() {
    // Uses whatever info the last onNext stored, so the path is that of the most recently emitted
    // progress.
    onFileReady(new File(info.getDirPath(), info.getFileName()));
  }

  @Override public void onError(Throwable e) {
    e.printStackTrace();
  }

  @Override public void onSubscribe(Disposable d) {
    this.disposable = d;
  }

  public abstract void onFileReady(File file);
}
