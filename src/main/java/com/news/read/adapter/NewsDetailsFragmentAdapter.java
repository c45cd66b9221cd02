/*
 * Supplies the category tabs of a news pager, every tab built for the same NewsPaper. Page count
 * and tab labels both come from the titles list set through setTitles, while the fragment for each
 * position comes from a fixed switch, so the titles must be given in the same order as that
 * switch.
 */
package com.news.read.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.news.read.category.BangladeshNewsFragment;
import com.news.read.category.EconomicsNewsFragment;
import com.news.read.category.LifestyleNewsFragment;
import com.news.read.category.EducationNewsFragment;
import com.news.read.category.InternationalNewsFragment;
import com.news.read.category.LazyFragment;
import com.news.read.category.TechnologyFragment;
import com.news.read.category.EntertainmentNewsFragment;
import com.news.read.category.SportsNewsFragment;
import com.news.read.category.TopNewsFragment;
import com.news.read.category.ArtNewsFragment;
import com.news.read.model.NewsPaper;

import java.util.ArrayList;

/**
 * Starts with an empty title list, so the pager shows no pages until setTitles is called.
 */
public class NewsDetailsFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<String> titles = new ArrayList<>();
    private Activity activity;
    private NewsPaper newsItem;

    public NewsDetailsFragmentAdapter(FragmentManager fm, Activity activity, NewsPaper item) {
        super(fm);
        this.activity = activity;
        this.newsItem = item;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // each tab's fragment is created once per fragment manager.
        LazyFragment ft = null;
        // Positions 0 to 9 map to Top, Sports, International, Economics, Education, Entertainment,
        // Technology, Art, Lifestyle and Bangladesh; three titles, for example, show only the
        // first three.
        switch (position) {
            case 0:
                ft = new TopNewsFragment(newsItem);
                break;
            case 1:
                ft = new SportsNewsFragment(newsItem);
                break;
            case 2:
                ft = new InternationalNewsFragment(newsItem);
                break;
            case 3:
                ft = new EconomicsNewsFragment(newsItem);
                break;
            case 4:
                ft = new EducationNewsFragment(newsItem);
                break;
            case 5:
                ft = new EntertainmentNewsFragment(newsItem);
                break;
            case 6:
                ft = new TechnologyFragment(newsItem);
                break;
            case 7:
                ft = new ArtNewsFragment(newsItem);
                break;
            case 8:
                ft = new LifestyleNewsFragment(newsItem);
                break;
            case 9:
                ft = new BangladeshNewsFragment(newsItem);
                break;
        }
        return ft;
    }

    @Override
    public int getCount() {
        // The number of tabs equals the number of titles, not the number of cases in getItem.
        return titles.size();
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null ? titles.get(position) : "";
    }
}
