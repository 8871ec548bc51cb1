/*
 * Shows a country list sorted by pinyin, with a letter index bar and a search box, and returns the
 * tapped country to the caller. The "country" response is turned by filledCountryData into
 * SortData entries carrying a first-letter key, sorted with PinyinComparator, and mirrored into
 * countryName for autocomplete. Letter touches (onHit) and search keys (getData "search") both
 * scroll through moveToPosition to the first matching row. Tapping a row sets RESULT_OK with
 * "country" and "countryId" extras and finishes.
 */
package com.elremex.laowumerchant.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ArrayAdapter;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.CharacterParser;
import com.elremex.laowumerchant.Utils.PinyinComparator;
import com.elremex.laowumerchant.adapter.SortAdapter;
import com.elremex.laowumerchant.bean.CountryList;
import com.elremex.laowumerchant.bean.SortData;
import com.elremex.laowumerchant.customView.LetterIndexView;
import com.elremex.laowumerchant.databinding.ActivityContryBinding;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.request.GetCountryListRequest;
import com.elremex.laowumerchant.vm.CountryActivityVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryActivity extends BaseActivity implements OnGetDataListener, LetterIndexView.OnTouchingLetterChangedListener {

    private ActivityContryBinding binding;
    private GetCountryListRequest getCountryList;

    /**
     * Sorted rows; positions in this list drive clicks, letter lookup and search.
     */
    private List<SortData> data = new ArrayList<>();
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * 根据拼音来排列RecyclerView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    private SortAdapter adapter;
    /**
     * Names in the same order as data, rebuilt on each load for the search suggestions.
     */
    private List<String> countryName = new ArrayList<>();
    private ArrayAdapter<String> searchAdapter;
    private CountryActivityVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contry);
        // The parser and comparator must exist before initView, since the response that uses them
        // can arrive once the request starts.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        initView();
    }

    private void initView() {
        viewModel = new CountryActivityVM(this);
        binding.setViewModel(viewModel);
        viewModel.setOnGetDataListener(this);
        getCountryList = new GetCountryListRequest(this);
        getCountryList.getCountyList();
        getCountryList.setOnGetDataListener(this);

        adapter = new SortAdapter(this, data, R.layout.item_sort);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent();
            intent.putExtra("country", data.get(position).getName());
            intent.putExtra("countryId", data.get(position).getId());
            setResult(RESULT_OK, intent);
            finish();
        });

        binding.letter.setOnTouchingLetterChangedListener(this);

        searchAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, countryName);
        binding.etKey.setAdapter(searchAdapter);
    }

    @Override
    public void getData(String type, Object object) {
        switch (type) {
            case "country":
                CountryList country = (CountryList) object;
                // Cleared before refilling, so a repeated response replaces the list instead of
                // duplicating it.
                data.clear();
                data.addAll(filledCountryData(country.getRetVal()));
                // Sorted before countryName is rebuilt, so suggestions follow the list order.
                Collections.sort(data, pinyinComparator);
                countryName.clear();
                for (SortData s : data) {
                    countryName.add(s.getName());
                }
                searchAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                break;
            case "search":
                String key = (String) object;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getName().contains(key)) {
                        moveToPosition(i);
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Wraps each country's name and id in a SortData and derives its index letter from the first
     * pinyin letter, uppercased.
     */
    private List<SortData> filledCountryData(List<CountryList.RetValBean> countries) {
        List<SortData> mSortList = new ArrayList<>();

        for (int i = 0; i < countries.size(); i++) {
            SortData sortModel = new SortData();
            sortModel.setName(countries.get(i).getCountry());
            sortModel.setId(countries.get(i).getId());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(countries.get(i).getCountry());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;
    }

    @Override
    public void onHit(String letters) {
        // The hint bubble shows the touched letter until onCancel hides it.
        binding.tvHint.setVisibility(View.VISIBLE);
        binding.tvHint.setText(letters);
        // Example: touching "B" gives section 66, the first row whose sort letter is B is scrolled
        // to the top; a letter with no rows gives -1 and leaves the list unchanged.
        moveToPosition(getPositionForSection(getSectionForLetter(letters)));
    }

    @Override
    public void onCancel() {
        binding.tvHint.setVisibility(View.INVISIBLE);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan comparing each row's first sort letter (as a char code) with section;
        // returns the first hit, or -1 when none matches.
        for (int i = 0; i < data.size(); i++) {
            String sortStr = data.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取字母的Char ascii值
     */
    private int getSectionForLetter(String letters) {
        return letters.charAt(0);
    }

    private void moveToPosition(int n) {
        // -1 means no matching row, so nothing is scrolled.
        if (n == -1)
            return;
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) binding.recycler.getLayoutManager();
        mLayoutManager.scrollToPositionWithOffset(n, 0);
    }
}
