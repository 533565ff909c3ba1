/*
 * Hosts a single MyCoursesFragment whose mode comes from the "type" intent extra, and places the
 * fragment's container according to that mode. Network responses that reach the activity are
 * passed on to the fragment, which parses and displays them.
 */
package com.priroren.stock.chatroom.ui.my_courses;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.R;

public class MyCourseActivity extends SystemBasicSubActivity {

    private FrameLayout fragmentContainer;
    private MyCoursesFragment coursesFragment;

    /**
     * Replaced in onCreate by the "type" extra; stays 0 when the extra is absent.
     */
    private int courseType = 0; //默认加载为我的课程

    private void initFragment(){
        fragmentContainer = findViewById(R.id.rl_fragment_container);

        coursesFragment = MyCoursesFragment.newInstance(courseType);
    }

    /**
     * Launch helper; the type given here becomes courseType and, through newInstance, the
     * fragment's own type.
     */
    public static void start(Activity activity, int type){
        Intent intent  = new Intent(activity, MyCourseActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }


    private void initViews(){
        titleNameView.setText("股市直播");
        // 根据类型，决定title是否在固定在顶部还是随画面走
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragmentContainer.getLayoutParams();
        // For type 0 the container spans the whole parent, so content starts behind the title bar,
        // which the fragment draws transparent in that mode. Other types start below
        // status_bar_replace.
        if (courseType == 0){
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }else {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.BELOW, R.id.status_bar_replace);
        }
        fragmentContainer.setLayoutParams(params);

        // replace leaves only this fragment in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_fragment_container, coursesFragment)
                .commit();
    }

    @Override
    protected void updateViewData(int requestCode, String message) {
        // The dialog is closed for every response, whether or not the fragment can take it.
        closeDialog(0);

        // Responses that arrive while the fragment is not attached are dropped.
        if (coursesFragment != null && coursesFragment.isAdded()){
            coursesFragment.updateViewData(requestCode, message);
        }
    }

    @Override
    public void netChanged(boolean isConnect) {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_my_course);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window flag is in place before the content view is laid
        // out; API 19 is the first level with this flag.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }


        super.onCreate(savedInstanceState);

        // Read before initFragment and initViews, since the fragment's mode and the container
        // rules both depend on it.
        courseType = getIntent().getIntExtra("type", 0);
        initFragment();
        initViews();
    }
}
