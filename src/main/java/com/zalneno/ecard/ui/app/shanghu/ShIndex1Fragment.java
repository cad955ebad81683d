/*
 * Builds a three-tab merchant home inside a fragment: three text tabs sit over a ViewPager of
 * three child fragments, and tab clicks and swipes are kept in step so the shown page and the
 * highlighted tab match. Views are looked up through the host activity, so that activity's
 * hierarchy must hold these ids when onActivityCreated runs. Tab styling is a reset to the
 * first-tab look by setLayout, followed by each tab's own repaint in onClick, and the pager
 * listener and onClick call each other, so the order of steps in both matters.
 */
package com.zalneno.ecard.ui.app.shanghu;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalneno.ecard.R;
import com.zalneno.ecard.ui.app.shanghu.view.ShIndexShFragment;
import com.zalneno.ecard.ui.app.shanghu.view.ShIndexXoFragment;
import com.zalneno.ecard.ui.app.shanghu.view.ShIndexYcFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户中心
 *
 */

public class ShIndex1Fragment extends Fragment implements View.OnClickListener {

    private TextView iv_back;
    private ViewPager viewPager;
    private TextView select_one, select_two, select_three;
    /**
     * Position in this list is the page index: 0, 1 and 2 match select_one, select_two and
     * select_three.
     */
    private List<Fragment> mFragmentList;
    private ShIndexXoFragment shIndexXoFragment;
    private ShIndexYcFragment shIndexYcFragment;
    private ShIndexShFragment shIndexShFragment;
    private FragmentPagerAdapter fragmentPagerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; every view is found later through getActivity() in initView.
        return inflater.inflate(R.layout.activity_base_sh_html, container, false);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView has to run first because setSelect uses viewPager, which is null until initView
        // assigns it.
        initView();
        setSelect(0);
    }

    private void initView() {
        // Looked up on the activity, not on this fragment's own view, so these ids must be
        // reachable from the activity.
        viewPager = getActivity().findViewById(R.id.viewPager_sh);
        iv_back = getActivity().findViewById(R.id.iv_back_txt);
        select_one = getActivity().findViewById(R.id.select_one);
        select_two = getActivity().findViewById(R.id.select_two);
        select_three = getActivity().findViewById(R.id.select_three);

        // This fragment is the single listener for all four views; onClick tells them apart by
        // view id.
        select_one.setOnClickListener(this);
        select_two.setOnClickListener(this);
        select_three.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        mFragmentList = new ArrayList<>();
        shIndexXoFragment = new ShIndexXoFragment();
        shIndexYcFragment = new ShIndexYcFragment();
        shIndexShFragment = new ShIndexShFragment();

        mFragmentList.add(shIndexXoFragment);
        mFragmentList.add(shIndexYcFragment);
        mFragmentList.add(shIndexShFragment);


        //初始化适配器
        fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);


        // Keeps the tab styling in step when the user swipes rather than taps.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every page change first restores the first-tab styling. Pages two and three
                // then go through their tab's click handler, which repaints those tabs.
                setLayout();
                switch (i) {
                    case 0:
                        // Page 0 needs no extra paint because setLayout has already drawn the
                        // first-tab look. setSelect(0) finds the pager already on page 0, and
                        // ViewPager returns early without firing this listener again, so the
                        // nested call does not loop.
                        setSelect(0);
                        break;
                    case 1:
                        onClick(select_two);
                        break;
                    case 2:
                        onClick(select_three);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_txt:
                // Closes the whole host activity, not only this fragment.
                getActivity().finish();
                break;
            case R.id.select_one:

                select_one.setTextColor(Color.parseColor("#ffffff"));
                select_two.setTextColor(Color.parseColor("#0A8F08"));
                select_three.setTextColor(Color.parseColor("#0A8F08"));
                select_one.setBackgroundResource(R.drawable.activity_line_sh_solid);
                select_two.setBackgroundResource(R.drawable.activity_line_sh_solid_white);
                select_three.setBackgroundResource(R.drawable.activity_line_sh_solid_white);
                // Painting comes first here. Moving from page 2 to 0 then fires onPageSelected(0),
                // whose setLayout repaints the same first-tab look, so the result is unchanged.
                setSelect(0);
                break;
            case R.id.select_two:
                // Comes before the colors. setCurrentItem fires onPageSelected synchronously, and
                // its setLayout repaints tab one; the lines below then paint tab two again.
                setSelect(1);
                select_one.setTextColor(Color.parseColor("#0A8F08"));
                select_two.setTextColor(Color.parseColor("#ffffff"));
                select_three.setTextColor(Color.parseColor("#0A8F08"));
                select_one.setBackgroundResource(R.drawable.activity_line_sh_solid_white);
                select_two.setBackgroundResource(R.drawable.activity_line_sh_solid);
                select_three.setBackgroundResource(R.drawable.activity_line_sh_solid_white);
                break;
            case R.id.select_three:
                // Same order as select_two: the pager switch runs first so setLayout in the page
                // listener cannot overwrite the third tab's look.
                setSelect(2);

                select_one.setTextColor(Color.parseColor("#0A8F08"));
                select_two.setTextColor(Color.parseColor("#0A8F08"));
                select_three.setTextColor(Color.parseColor("#ffffff"));
                select_one.setBackgroundResource(R.drawable.activity_line_sh_solid_white);
                select_two.setBackgroundResource(R.drawable.activity_line_sh_solid_white);
                select_three.setBackgroundResource(R.drawable.activity_line_sh_solid);
                break;

            default:
                break;
        }
    }

    /**
     * Moves the pager to page i; any value other than 0, 1 or 2 does nothing.
     */
    private void setSelect(int i) {
        switch (i) {
            case 0:
                viewPager.setCurrentItem(0);
                shIndexXoFragment = new ShIndexXoFragment();
                break;
            case 1:
                viewPager.setCurrentItem(1);
                shIndexYcFragment = new ShIndexYcFragment();
                break;
            case 2:
                viewPager.setCurrentItem(2);
                shIndexShFragment = new ShIndexShFragment();
                break;
        }
    }

    @SuppressLint("ResourceAsColor")
    private void setLayout() {
        select_one.setTextColor(Color.parseColor("#ffffff"));
        select_two.setTextColor(Color.parseColor("#0A8F08"));
        select_three.setTextColor(Color.parseColor("#0A8F08"));
        select_one.setBackgroundResource(R.drawable.activity_line_sh_solid);
        select_two.setBackgroundResource(R.drawable.activity_line_sh_solid_white);
        select_three.setBackgroundResource(R.drawable.activity_line_sh_solid_white);
    }
}
