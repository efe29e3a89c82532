package stubs.playvideo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Stand-in for the video-playlist module, absent from this program, at the route the study
 * screens open for a course. It plays nothing: it shows what it was handed (playListId, style,
 * videoType).
 */
@Route(path = "/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
public class VideoListPlayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(40, 120, 40, 40);
        text.setText("视频列表\nplayListId: " + getIntent().getStringExtra("playListId")
                + "\nstyle: " + getIntent().getIntExtra("style", -1)
                + "\nvideoType: " + getIntent().getIntExtra("videoType", -1));
        setContentView(text);
    }
}
