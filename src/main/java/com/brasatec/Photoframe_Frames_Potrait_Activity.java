/*
 * Displays ten drawable frames in a swipeable pager with a dot indicator, feeding SlideAdapter a
 * list built from frameIds. onCreate shows a hint toast and then runs init(), which fills the list
 * and wires the pager and the indicator. The page-change listener is attached only after that,
 * because mPager is null until init() has run. Back press opens the portrait edit screen, reusing
 * it if it is already in the task, and finishes this one.
 */
package com.brasatec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import unnamed.AdHelper;
import unnamed.SlideAdapter;

public class Photoframe_Frames_Potrait_Activity extends Activity {

    /**
     * Assigned on every init(); an instance field, so a finished screen's pager is not kept.
     */
    private ViewPager mPager;
    private static int currentPage = 0;
    /**
     * Array order is page order, so the ten entries become pages 0 to 9.
     */
    public static final Integer[] frameIds = {R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4, R.drawable.frame_5, R.drawable.frame_6, R.drawable.frame_7, R.drawable.frame_8, R.drawable.frame_9, R.drawable.frame_10};
    /**
     * init() appends to this list without clearing it, so it should run only once per instance, or
     * each frame would appear twice.
     */
    public ArrayList<Integer> frameList = new ArrayList<Integer>();
    AdHelper appHelper = new AdHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoframe_frames);
        Toast.makeText(getApplicationContext(),
                "Click on Frame to Select", Toast.LENGTH_SHORT).show();
        init();
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position)
            {
                if(position == mPager.getAdapter().getCount()) {
                }
            }
        });

    }

    private void init() {

        for (int i = 0; i < frameIds.length; i++)
            frameList.add(frameIds[i]);
        mPager = findViewById(R.id.pager);
        mPager.setAdapter(new SlideAdapter(this, frameList));
        CircleIndicator indicator = findViewById(R.id.indicator);
        // setAdapter comes before setViewPager, so the indicator is attached to a pager that
        // already holds its ten pages.
        indicator.setViewPager(mPager);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // super.onBackPressed has already started finishing this screen. The edit screen is then
        // brought forward, and finish() is repeated.
        startActivity(new Intent(getApplicationContext(), Photoframe_EditPhoto_Potrait_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
