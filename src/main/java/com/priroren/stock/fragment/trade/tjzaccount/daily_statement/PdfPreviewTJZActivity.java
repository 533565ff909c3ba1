/*
 * Downloads one daily statement PDF into the app cache and shows it in an embedded TbsReaderView,
 * with a button that hands the same file to an external viewer. onCreate binds views and shows a
 * loading tip, initView reads the intent extras and adds the reader view, and initData builds the
 * download URL. preparePdfFile then either opens a non-empty cached file named after pdfId at
 * once, or starts a background thread running PdfDownloadTask. That thread streams the body
 * through downloadPdf and posts a done or failed message to the main-thread handler, which hides
 * the loading tip and opens pdfFilePath, a field set before the thread starts.
 */
package com.priroren.stock.fragment.trade.tjzaccount.daily_statement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicShareActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.network.ServerAddress;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.LogUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import okhttp3.HttpUrl;

/** 日结单 对账明细
 */
public class PdfPreviewTJZActivity extends SystemBasicShareActivity implements TbsReaderView.ReaderCallback {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.open_way_btn)
    FrameLayout open_way_btn;
    @BindView(R.id.rl_pdf_root)
    RelativeLayout rlPdfRoot;
    /**
     * The three values below come from the intent extras in initView; pdfId also names the cached
     * file, so the same id reuses the same download.
     */
    private String pdfId;// pdf格式id
    private String pdfTitle;// 标题
    private String fundAccountId;// 账号id
    private String pdfUrl;
    /**
     * The extra keys written here must match the ones initView reads back.
     */
    public static void launch(Context contex, String pdfId, String pdfTitle, String fundAccountId) {
        Intent view = new Intent(contex, PdfPreviewTJZActivity.class);
        view.putExtra("pdf_id", pdfId);
        view.putExtra("pdf_title", pdfTitle);
        view.putExtra("pdf_fundAccountId", fundAccountId);
        contex.startActivity(view);
    }

    /**
     * Created in initView, recreated by openPdf only if onDestroy has already cleared it.
     */
    private TbsReaderView pdfReaderView;//PDF阅读器
    /**
     * Target of the background download, assigned in preparePdfFile just before the thread starts
     * and deleted by PdfDownloadTask when downloadPdf throws.
     */
    private File pdfFile;//下载pdf文件
    private String pdfFilePath;
    /**
     * Values of Message.what passed from the download thread to handler; PROGRESS messages are
     * received but change nothing on screen.
     */
    private final int MSG_DOWNLOAD_DONE = 1;
    private final int MSG_DOWNLOAD_PROGRESS = 2;
    private final int MSG_DOWNLOAD_FAILED = 3;
    /**
     * 打开本地的PDF文档
     *
     * @param filePath
     */
    private void openPdf(String filePath) {
        // TbsReaderView is given this cache subfolder as its tempPath; a failed mkdirs is only
        // logged and opening still proceeds.
        String filePathtem = getCacheDir() + "/TbsReaderTemp";
        File file = new File(filePathtem);
        if (!file.exists()) {
            LogUtil.log("print", "准备创建/TbsReaderTemp！！");
            if (!file.mkdirs()) {
                LogUtil.log("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", filePathtem);
        if (pdfReaderView == null) {
            pdfReaderView = new TbsReaderView(this, this);
            rlPdfRoot.addView(pdfReaderView);
        }
        // preOpen takes the extension without its dot, so "123.pdf" is passed as "pdf".
        pdfReaderView.preOpen(getFileExtension(filePath), false);
        pdfReaderView.openFile(bundle);

    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {

    }

    private void preparePdfFile(String url) {

        // Files live under the cache directory, in a subfolder of a "com.priroren.stock" folder,
        // created on demand.
        String WATCHPATH = getCacheDir().toString() + "/com.priroren.stock" + "/";
        File appFile = new File(WATCHPATH);
        if (!appFile.exists()) {
            appFile.mkdirs();
        }
        // 创建pdf目录
        File pdfFilePath = new File(WATCHPATH, "pdf");
        if (!pdfFilePath.exists()) {
            pdfFilePath.mkdirs();
        }

        StringBuffer stringBuffer = new StringBuffer(url);
        String fileName = pdfId + ".pdf";

        File fileFull = new File(pdfFilePath, fileName);

        // createNewFile creates an empty file if none exists, so after this step exists() is
        // normally true and only length() > 0 tells a finished earlier download from a fresh empty
        // file.
        try {
            fileFull.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.pdfFilePath = fileFull.getPath();
        try {
            if (fileFull.exists() && fileFull.length() > 0) {
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
                openPdf(this.pdfFilePath);
            } else {
                // The thread downloads from the pdfUrl field, not from the url parameter.
                pdfFile = fileFull;
                new Thread(new PdfDownloadTask()).start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on a worker thread; the message is taken from handler when the task is constructed on
     * the main thread, and the task sends it once, as DONE or FAILED.
     */
    class PdfDownloadTask implements Runnable {
        Message message = handler.obtainMessage();

        @Override
        public void run() {
            try {
                // A zero-byte body counts as a failure, as does any exception, and only the
                // exception path deletes the partial file.
                if (downloadPdf(pdfUrl, pdfFile) > 0)
                {

                    message.what = MSG_DOWNLOAD_DONE;
                    handler.sendMessage(message);
                } else {
                    message.what = MSG_DOWNLOAD_FAILED;
                    handler.sendMessage(message);
                }
            } catch (Exception e) {
                pdfFile.delete();
                message.what = MSG_DOWNLOAD_FAILED;
                handler.sendMessage(message);
            }

        }
    }

    private String getFileExtension(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        // Takes the text after the last dot: "/cache/x/123.pdf" gives "pdf"; a path with no dot,
        // or an empty or null path, gives "".
        int dotPosition = filePath.lastIndexOf('.');
        if (dotPosition > -1) {
            return filePath.substring(dotPosition + 1);
        }
        return "";
    }

    @OnClick(R.id.open_way_btn)
    public void onViewClicked() {

        try {
            // Does nothing until preparePdfFile has set the path, even if the download is still
            // running.
            if (!TextUtils.isEmpty(this.pdfFilePath)) {
                File file = new File(this.pdfFilePath);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From API 24 on, the file is shared through a FileProvider content URI whose
                // authority is the package name plus ".fileprovider"; setFlags here replaces the
                // NEW_TASK flag added above with the read-grant flags.
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.setFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri uri = FileProvider.getUriForFile(this,
                            getApplicationContext().getPackageName() + ".fileprovider", file);
                    intent.setDataAndType(uri, "application/pdf");
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                }
                startActivity(intent);
            }
        } catch (Exception e) {
            ToastTool.showToast("无法打开文件");
        }
    }


    private void onBackClicked(View view) {
        finish();
    }

    private void initData() {
        // The value from MyApplicationLike.isTestHTTP() is put in front of the host name, and the
        // id and account are put into the query as they are, without URL encoding.
        this.pdfUrl = "http://" + MyApplicationLike.isTestHTTP() + "pdf.broker.example/opentjzfile.ashx?id=" + pdfId + "&fundAccountId=" + fundAccountId;
        preparePdfFile(this.pdfUrl);
    }

    private void initView() {
        // Extras are read here, so initData, which needs pdfId, has to run after this method.
        if (getIntent() != null) {
            pdfId = getIntent().getStringExtra("pdf_id");
            pdfTitle = getIntent().getStringExtra("pdf_title");
            fundAccountId = getIntent().getStringExtra("pdf_fundAccountId");
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        titleName.setText(pdfTitle);
        titleBackImg.setOnClickListener(v -> onBackClicked(v));

        // 加载X5内核
        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                    Log.e("print", "onCoreInitFinished");
                }

                @Override
                public void onViewInitFinished(boolean b) {
                    Log.e("print", "加载内核是否成功:" + b);

                }
            });
        }
        //PDF需要使用TbsReaderView控件，来解析本地PDF文档
        pdfReaderView = new TbsReaderView(this, this);
        rlPdfRoot.addView(pdfReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Streams path into targetfile in 1 KB reads and returns the number of bytes written. Any
     * error inside the try, including a malformed URL or a 404, is rethrown as a bare Exception,
     * and the finally block closes the connection, input stream and file.
     */
    public long downloadPdf(String path, File targetfile) throws Exception {
        long sum = 0;
        int radio = 0;
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            HttpUrl url = HttpUrl.get(path);
            // The request goes to the address ServerAddress.route returns, while the parsed URL's
            // host is sent as X-Forwarded-Host, together with the user or device token.
            conn = (HttpURLConnection) ServerAddress.route(url).url().openConnection();
            conn.setRequestProperty("X-Forwarded-Host", url.host());
            conn.setRequestProperty("userToken", UserSession.getUserTokenOrDeviceToken());
            conn.setRequestProperty("User-Agent", "PacificHttpClient");
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(20 * 1000);

            // getContentLength returns -1 when the length is unknown, and the progress code then
            // takes its 0 branch.
            int filesize = conn.getContentLength();
            if (conn.getResponseCode() == 404) {
                throw new Exception("conection net 404！");
            }

            inputStream = conn.getInputStream();
            fos = new FileOutputStream(targetfile);
            byte[] buffer = new byte[1024];
            int len;

            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                sum += len;
                // radio goes up by only one per message, not to the new percent. With filesize
                // 2048, the first 1024 bytes give 50 - 1 = 49; since radio is 0 it becomes 1 and 1
                // is sent. At 2048 bytes, 99 > 1, so 2 is sent. With an unknown size, mNewRadio is
                // -1 and only the first read sends a message.
                int mNewRadio = filesize > 0 ? (int) (sum * 100 / filesize) : 0;
                -- mNewRadio;
                if (radio == 0 || mNewRadio > radio) {
                    ++radio;
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_DOWNLOAD_PROGRESS;
                    msg.arg1 = radio;
                    handler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            // 任何异常都按下载失败抛出
            throw new Exception();
        } finally {
            AppLogger.d("close PDF IO");
            if (conn != null) {
                conn.disconnect();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
        return sum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views must be bound before setTipView and initView, which use rlPdfRoot and the
        // title views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTipView(rlPdfRoot);
        if (getTipsHelper() != null) {
            getTipsHelper().showLoading(true, true);
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued download messages; a message sent later by a still-running thread is
        // ignored through the isDestroyed check in handler.
        handler.removeCallbacksAndMessages(null);
        if (pdfReaderView != null) {
            pdfReaderView.onStop();
            pdfReaderView = null;
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_pdfpreview);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void netChanged(boolean isNetOk) {

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case MSG_DOWNLOAD_DONE:
                    if (getTipsHelper() != null) {
                        getTipsHelper().hideLoading();
                    }
                    // Opens the field pdfFilePath, which preparePdfFile set to the same file the
                    // thread wrote.
                    openPdf(pdfFilePath);
                    break;
                case MSG_DOWNLOAD_PROGRESS:

                    break;
                case MSG_DOWNLOAD_FAILED:
                    ToastTool.showToast("下载失败");
                    if (getTipsHelper() != null) {
                        getTipsHelper().hideLoading();
                    }
                    break;
            }
        }
    };

}
