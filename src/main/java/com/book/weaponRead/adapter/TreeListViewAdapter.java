/*
 * Turns a flat list of parent-linked beans into a tree and shows it on a ListView. The constructor
 * reads each bean by reflection into a TreeNode and links it to its parent. It then orders every
 * node depth-first into mAllNodes and filters the shown ones into mNodes, and every row position
 * refers to mNodes. A tap on an entry with children flips its expand flag, rebuilds mNodes and
 * refreshes the list before the optional OnTreeNodeClickListener runs. Subclasses only draw a row
 * in getConvertView; getView adds the level indent.
 */
package com.book.weaponRead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Catalogue tree on a ListView. The rows are flat beans with the fields id, pId (0 for a top
 * entry) and name, listed parents before their children; they are read by reflection. Entries
 * above defaultExpandLevel start expanded, and tapping an entry with children expands or
 * collapses it.
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    /** Every node, depth-first. */
    protected List<TreeNode> mAllNodes;
    /** The nodes shown, i.e. those whose ancestors are all expanded. */
    protected List<TreeNode> mNodes;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public TreeListViewAdapter(ListView tree, Context context, List datas, int defaultExpandLevel) throws IllegalAccessException {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mAllNodes = buildTree(datas, defaultExpandLevel);
        mNodes = visibleNodes();
        // Only the ListView's item listener is set here; the caller still has to set this adapter
        // on the same ListView.
        tree.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes mNodes as it was before this tap, which matches the rows the user
            // saw.
            TreeNode node = mNodes.get(position);
            if (!node.isLeaf()) {
                node.expand = !node.expand;
                mNodes = visibleNodes();
                notifyDataSetChanged();
            }
            // The listener runs for leaves as well as parents, after any toggle, and gets the old
            // position.
            if (onTreeNodeClickListener != null) {
                onTreeNodeClickListener.onClick(node, position);
            }
        });
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TreeNode node = mNodes.get(position);
        View view = getConvertView(node, position, convertView, parent);
        // The indent is (15 + 15 per level) dp converted to pixels. For example, level 2 on a
        // density of 2.0 gives (15 + 30) × 2 = 90 px. Only the left padding changes.
        int indent = (int) ((15 + node.getLevel() * 15) * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(indent, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        return view;
    }

    public abstract View getConvertView(TreeNode node, int position, View convertView, ViewGroup parent);

    private List<TreeNode> visibleNodes() {
        List<TreeNode> result = new ArrayList<>();
        for (TreeNode node : mAllNodes) {
            // Filtering mAllNodes keeps the depth-first order, so each shown child stays right
            // under its parent.
            if (node.isShown()) {
                result.add(node);
            }
        }
        return result;
    }

    private static List<TreeNode> buildTree(List<?> datas, int defaultExpandLevel) throws IllegalAccessException {
        List<TreeNode> flat = new ArrayList<>();
        List<TreeNode> roots = new ArrayList<>();
        for (Object data : datas) {
            TreeNode node = toNode(data);
            // The nearest earlier row with the parent id is the parent, so ids repeated on
            // different levels still nest right.
            for (int i = flat.size() - 1; i >= 0 && node.pId != 0; i--) {
                if (flat.get(i).id == node.pId) {
                    node.parent = flat.get(i);
                    node.parent.children.add(node);
                    break;
                }
            }
            if (node.parent == null) {
                roots.add(node);
            }
            flat.add(node);
        }
        List<TreeNode> sorted = new ArrayList<>();
        for (TreeNode root : roots) {
            addDepthFirst(root, sorted, defaultExpandLevel);
        }
        return sorted;
    }

    private static void addDepthFirst(TreeNode node, List<TreeNode> out, int defaultExpandLevel) {
        // With defaultExpandLevel 1, only top entries start expanded, so top entries and their
        // children show; with 0, only top entries show.
        node.expand = node.getLevel() < defaultExpandLevel;
        out.add(node);
        for (TreeNode child : node.children) {
            addDepthFirst(child, out, defaultExpandLevel);
        }
    }

    private static TreeNode toNode(Object data) throws IllegalAccessException {
        TreeNode node = new TreeNode();
        // Only fields declared on the bean's own class are read, not inherited ones. Names match
        // ignoring case, and Locale.ROOT keeps the lowercasing independent of the device locale.
        for (Field f : data.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            f.setAccessible(true);
            String name = f.getName().toLowerCase(Locale.ROOT);
            Object value = f.get(data);
            if ("id".equals(name)) {
                // A null id or pid fails on unboxing, and a non-numeric one fails on the cast. A
                // missing field leaves 0, so a bean without pid becomes a root.
                node.id = ((Number) value).intValue();
            } else if ("pid".equals(name)) {
                node.pId = ((Number) value).intValue();
            } else if ("name".equals(name)) {
                node.name = value == null ? "" : value.toString();
            }
        }
        return node;
    }

    public interface OnTreeNodeClickListener {
        void onClick(TreeNode node, int position);
    }

    /**
     * One catalogue entry in the tree.
     */
    public static class TreeNode {
        private int id;
        private int pId;
        private String name;
        private boolean expand;
        private TreeNode parent;
        private final List<TreeNode> children = new ArrayList<>();

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isLeaf() {
            return children.isEmpty();
        }

        public boolean isExpand() {
            return expand;
        }

        public int getLevel() {
            return parent == null ? 0 : parent.getLevel() + 1;
        }

        boolean isShown() {
            return parent == null || (parent.expand && parent.isShown());
        }
    }
}
