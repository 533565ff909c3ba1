// Stand-in for multi-image-selector's me.nereo.multi_image_selector.MultiImageSelectorActivity (not
// served by the registry): lists the device's images (and, if asked, a row that takes a photo);
// the chosen paths go back under "select_result".
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";

    private static final int REQUEST_CAMERA = 100;

    private final List<String> paths = new ArrayList<>();
    private ListView listView;
    private boolean showCamera;
    private int maxCount;
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        ArrayList<String> selected = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);

        List<String> rows = new ArrayList<>();
        if (showCamera) {
            rows.add("拍照");
        }
        paths.addAll(queryImages());
        rows.addAll(paths);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        // Each row shows an image's file path as plain text in a checkable list, unlike the real
        // picker, which shows thumbnails in a grid.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
        listView.setOnItemClickListener((parent, view, position, id) -> onRowClick(position));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> finishWith(chosenPaths()));
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        if (selected != null) {
            for (String path : selected) {
                int index = paths.indexOf(path);
                if (index >= 0) {
                    listView.setItemChecked(rowOf(index), true);
                }
            }
        }
    }

    private int rowOf(int pathIndex) {
        return showCamera ? pathIndex + 1 : pathIndex;
    }

    private List<String> queryImages() {
        List<String> result = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        // Reads only the file path column, newest first, and offers no folder choice, unlike the
        // real picker, which lets the user switch between image folders.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).exists()) {
                        result.add(path);
                    }
                }
            }
        } catch (RuntimeException e) {
            // No media store to read: only the camera row is offered.
        }
        return result;
    }

    private void onRowClick(int position) {
        if (showCamera && position == 0) {
            listView.setItemChecked(0, false);
            takePhoto();
            return;
        }
        if (listView.isItemChecked(position) && chosenPaths().size() > maxCount) {
            listView.setItemChecked(position, false);
            Toast.makeText(this, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (maxCount == 1 && listView.isItemChecked(position)) {
            finishWith(chosenPaths());
        }
    }

    private ArrayList<String> chosenPaths() {
        ArrayList<String> chosen = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (listView.isItemChecked(rowOf(i))) {
                chosen.add(paths.get(i));
            }
        }
        return chosen;
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        photoFile = new File(dir, "multi_image_" + System.currentTimeMillis() + ".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && photoFile != null && photoFile.exists()) {
            ArrayList<String> chosen = chosenPaths();
            chosen.add(photoFile.getAbsolutePath());
            finishWith(chosen);
        }
    }

    private void finishWith(ArrayList<String> chosen) {
        Intent result = new Intent();
        result.putStringArrayListExtra(EXTRA_RESULT, chosen);
        setResult(RESULT_OK, result);
        finish();
    }
}
