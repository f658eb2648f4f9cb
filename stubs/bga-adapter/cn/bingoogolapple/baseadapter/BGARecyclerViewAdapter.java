// Stand-in for the BGA base adapter library, which no registry serves: only what the app calls.
// A RecyclerView adapter over a list of models: each row inflates the item layout (the view type
// is the layout id) and is filled by the subclass's fillData.
package cn.bingoogolapple.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.ItemHolder> {
    protected Context mContext;
    final RecyclerView mRecyclerView;
    private int mItemLayoutId;
    private List<M> mData = new ArrayList<>();
    private int mCheckedPosition = 0;
    BGAOnRVItemClickListener mOnRVItemClickListener;
    BGAOnRVItemLongClickListener mOnRVItemLongClickListener;
    BGAOnItemChildClickListener mOnItemChildClickListener;

    /** Subclasses using this constructor return the layout id from getItemViewType. */
    public BGARecyclerViewAdapter(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
    }

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        this(recyclerView);
        mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    /** Called once per created row, for subclasses to register child click views. */
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }

    @Override
    public int getItemViewType(int position) {
        return mItemLayoutId;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        final ItemHolder holder = new ItemHolder(itemView, this);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnRVItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnRVItemClickListener.onRVItemClick(mRecyclerView, v, position);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnRVItemLongClickListener != null && position != RecyclerView.NO_POSITION) {
                    return mOnRVItemLongClickListener.onRVItemLongClick(mRecyclerView, v, position);
                }
                return false;
            }
        });
        setItemChildListener(holder.helper, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        fillData(holder.helper, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    public List<M> getData() {
        return mData;
    }

    /** Keeps the given list itself as the adapter's data (null means empty). */
    public void setData(List<M> data) {
        mData = data != null ? data : new ArrayList<M>();
        notifyDataSetChanged();
    }

    /** Appends to the current data list. */
    public void addMoreData(List<M> data) {
        if (data != null && !data.isEmpty()) {
            int start = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    public int getCheckedPosition() {
        return mCheckedPosition;
    }

    /** Moves the checked mark and rebinds the old and the new row. */
    public void setCheckedPosition(int checkedPosition) {
        int old = mCheckedPosition;
        mCheckedPosition = checkedPosition;
        if (old >= 0 && old < getItemCount() && old != checkedPosition) {
            notifyItemChanged(old);
        }
        if (checkedPosition >= 0 && checkedPosition < getItemCount()) {
            notifyItemChanged(checkedPosition);
        }
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        mOnRVItemClickListener = listener;
    }

    public void setOnRVItemLongClickListener(BGAOnRVItemLongClickListener listener) {
        mOnRVItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        final BGAViewHolderHelper helper;

        ItemHolder(View itemView, BGARecyclerViewAdapter<?> adapter) {
            super(itemView);
            helper = new BGAViewHolderHelper(this, adapter);
        }
    }
}
