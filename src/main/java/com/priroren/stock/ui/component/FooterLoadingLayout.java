/*
 * A pull-to-load footer built on LoadingLayout. It inflates one of two footer layouts depending on
 * sideFlag, finds its progress bar and status text, and starts in State.RESET. Each state change
 * first hides both views. The show methods then set the status text from string resources, and
 * only the refreshing state shows the progress bar.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priroren.stock.R;

public class FooterLoadingLayout extends LoadingLayout {

    private ProgressBar progressBar;
    private TextView statusText;

    public FooterLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    /**
     * Runs after super so the footer's child views can be found; setState comes last because
     * onStateChanged below uses both fields.
     */
    private void initViews(Context context) {
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        statusText = (TextView) findViewById(R.id.text);
        setState(State.RESET);
    }


    public FooterLoadingLayout(Context context, boolean sideFlag){
        super(context,sideFlag);
        this.sideFlag = sideFlag;
        initViews(context);
    }

    public FooterLoadingLayout(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
    }

    /**
     * Height of the content view once laid out, else 40dp, which is 120 px at density 3. Before
     * layout, getHeight is 0.
     */
    @Override
    public int getContentSize() {
        View view = findViewById(R.id.content);
        if (null != view) {
            return view.getHeight();
        }
        return (int) (getResources().getDisplayMetrics().density * 40);
    }

    @Override
    protected View createLoadingView(Context context, AttributeSet attrs) {
        View container=null;
        // sideFlag picks between the two footer layouts and is read here as a field.
        if(sideFlag){
            container = LayoutInflater.from(context).inflate(R.layout.layout_pull_to_loading_more_footer1, null);
        }else{
            container = LayoutInflater.from(context).inflate(R.layout.layout_pull_to_loading_more_footer, null);
        }
        return container;
    }


    @Override
    protected void showPullToRefresh() {
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(R.string.normal_about_to_newly);

    }

    @Override
    protected void showReleaseToRefresh() {
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(R.string.Loading_1);
    }

    @Override
    protected void showRefreshing() {
        progressBar.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(R.string.Loading_12);
    }

    @Override
    protected void showNoMoreData() {
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(R.string.loading_completed);
    }


    @Override
    protected void showLoadingText() {
        statusText.setText(R.string.Loading_12);
    }

    @Override
    protected void onStateChanged(State curState, State oldState) {
        progressBar.setVisibility(View.GONE);
        statusText.setVisibility(View.INVISIBLE);
        super.onStateChanged(curState, oldState);
    }
}
