/*
 * Shows a vertical list of messages with dividers between rows. initView first fills the message
 * list and then builds the adapter on that list. The list holds 20 copies of the same locally
 * built sample message, with no network request. Leaving the view drops the adapter and empties
 * the list.
 */
package com.wellavik.yiqilai.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.Message;

import java.util.ArrayList;
import java.util.List;

import android.support.v7.widget.DividerItemDecoration;
import unnamed.MessageAdapter;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    private MessageAdapter adapter;
    private List<Message> messages;

    public MessageFragment() {
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView(View contentView, Bundle state) {
        // Order matters: the adapter is built on the messages field, so loadMessages must run
        // first or the adapter would receive null.
        this.loadMessages();
        this.initRecyclerView();
    }

    private void initRecyclerView() {
        this.adapter = new MessageAdapter(R.layout.item_message, this.messages, this.getImageLoader());
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this.getActivity(), DividerItemDecoration.VERTICAL));
    }

    private void loadMessages() {
        this.messages = new ArrayList();

        // The loop builds 20 separate Message objects that all carry identical sample fields.
        for (int x = 0; x < 20; ++x) {
            Message message = new Message();
            message.setImageUrl("http://rescdn.qqmail.com/dyimg/20140409/72B8663B7F23.jpg");
            message.setShopName("Diamonds");
            message.setData("06/07/28");
            message.setContent("基线解释：书写英语单词时为了规范书写会设有四条线，从上至下第三条就是基线");
            this.messages.add(message);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view runs initView again, which builds a new list and a new adapter, so clearing
        // here loses nothing that is needed later.
        this.adapter = null;
        this.messages.clear();
    }
}
