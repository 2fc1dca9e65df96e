/*
 * Shows a list of users as rows of the platform's two-line list item, with the name on the first
 * line and the number on the second.
 */
package com.jalravia.whatsapp_sp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalravia.whatsapp_sp.apputils.User;

import java.util.ArrayList;

public class ProfileVisitorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity mActivity;
    /**
     * This is the caller's list itself, not a copy. The count and the binding read it live, so new
     * rows appear after items are added and the adapter is notified.
     */
    ArrayList<User> mUsers;

    public ProfileVisitorAdapter(Activity activity, ArrayList<User> users) {
        mActivity = activity;
        mUsers = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass. The text views are looked up
        // again on every bind.
        return new RecyclerView.ViewHolder(mActivity.getLayoutInflater()
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        User user = mUsers.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(user.name);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(user.number);
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }
}
