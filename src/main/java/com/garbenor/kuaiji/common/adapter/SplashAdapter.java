/*
 * Reads the guide-word JSON once, at construction, from the system config in RuntimeData, or from
 * a default SystemConfigClient when none is loaded, as a list of string maps. The item count is
 * made practically endless, and each position maps back onto the list by remainder, so scrolling
 * cycles through the words. A config that arrives after construction is not seen by an existing
 * adapter.
 */
package com.garbenor.kuaiji.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.SystemConfigClient;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The splash screen's endless list: the guide words of the system config (its default before the
 * config has loaded), repeated without end.
 */
public class SplashAdapter extends RecyclerView.Adapter<SplashAdapter.ViewHolder> {
    private final Context context;
    private final List<Map<String, String>> words;

    public SplashAdapter(Context context) {
        this.context = context;
        SystemConfigClient config = RuntimeData.getInstance().getSystemConfigClient();
        String json = (config != null ? config : new SystemConfigClient()).getGuideWord();
        List<Map<String, String>> parsed = JsonUtil.fromJson(json, new TypeToken<List<Map<String, String>>>() {
        }.getType());
        // JSON that parses to null leaves an empty list, which getItemCount turns into zero items;
        // that is what keeps the remainder in onBindViewHolder from dividing by zero.
        words = parsed == null ? new ArrayList<>() : parsed;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_splash, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Example: with 3 words, position 7 shows word 1, since 7 % 3 is 1.
        Map<String, String> word = words.get(position % words.size());
        holder.title.setText(word.get("title"));
        StringBuilder lines = new StringBuilder();
        // Up to four lines, taken from keys one to four in that order; missing or empty ones are
        // skipped, and the rest are joined by newlines with none in front.
        for (String key : new String[]{"one", "two", "three", "four"}) {
            String line = word.get(key);
            if (line != null && !line.isEmpty()) {
                lines.append(lines.length() > 0 ? "\n" : "").append(line);
            }
        }
        holder.content.setText(lines);
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE positions make a list that in practice never ends; an empty list
        // yields 0 so nothing is ever bound.
        return words.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
        }
    }
}
