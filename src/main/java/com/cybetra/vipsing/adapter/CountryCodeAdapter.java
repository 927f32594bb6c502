/*
 * Shows a country list grouped by the first character of each entry's sort string, and reports a
 * tapped country to an OnCountrySelectListener. It also acts as a SectionIndexer.
 * getSectionForPosition turns a position into the first character of its sort, and
 * getPositionForSection scans the list for the first entry whose uppercased sort starts with that
 * character. The holder uses the two together to show a section title only on the first row of
 * each group.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.CountriesModel;

import java.util.List;

public class CountryCodeAdapter extends RecyclerAdapter implements SectionIndexer {

    /**
     * Set by the constructor to the same list given to the base class; getItemCount and both
     * section lookups read this field.
     */
    public List<CountriesModel.Country> items = null;
    public OnCountrySelectListener listener;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_countrycode;
    }

    @Override
    public RecyclerViewHolder createHolder(View view, int viewType) {
        return new TaskPicHolder(view);
    }

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int type, boolean isItem) {
        holder.bind(data.get(position), position);
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TaskPicHolder extends RecyclerViewHolder {
        @BindView(R.id.item_country_title)
        public TextView item_country_title;
        @BindView(R.id.item_country_name)
        public TextView item_country_name;
        @BindView(R.id.item_country_num)
        public TextView item_country_num;
        public final CountryCodeAdapter adapter = CountryCodeAdapter.this;

        public TaskPicHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {
            CountriesModel.Country country = (CountriesModel.Country) item;
        }

        @Override
        public void bind(Object item, int index) {
            CountriesModel.Country c = (CountriesModel.Country) item;
            String name = c.name;
            String code = c.code;
            // 根据position获取分类的首字母的Char ascii值
            int section = getSectionForPosition(index);
            // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (index == getPositionForSection(section)) {
                // Example: with sorts A, A, B, position 1 has section 'A' whose first position is
                // 0, so its title is hidden, while position 2 is the first B and shows its title.
                item_country_title.setVisibility(View.VISIBLE);
                if ("常用".equals(c.sort)) {
                    item_country_title.setText(c.sort);
                } else {
                    item_country_title.setText(c.sort);
                }
            } else {
                item_country_title.setVisibility(View.GONE);
            }
            item_country_name.setText(name);
            item_country_num.setText(code);
            // The listener is looked up on click, so it may be assigned after binding; while it is
            // null the row does nothing when tapped.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCountrySelected(c);
                }
            });
        }
    }

    /**
     * 监听国家代码选择
     */
    public interface OnCountrySelectListener {
        void onCountrySelected(CountriesModel.Country country);
    }

    public CountryCodeAdapter(RecyclerView recyclerView, List items) {
        super(recyclerView, items);
        this.items = items;
    }

    @Override
    public int getPositionForSection(int section) {
        // This is a linear scan run on every bind. An entry with an empty sort makes charAt(0)
        // throw StringIndexOutOfBoundsException.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = items.get(i).sort;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // No entry starts with the requested character.
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return items.get(position).sort.charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
