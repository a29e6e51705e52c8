/*
 * Builds the knowledge tab from the asset folder: initView lists assets/knowledge, keeps one
 * FileNode per file in mNodes and shows the names without extensions in a plain ListView. A row
 * tap looks up the node at the same position and starts BaseWebActivity with webflag db and the
 * full file name, which that activity loads from the assets.
 */
package com.ralsanex.app.mjui.mjfragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsanex.app.R;
import com.ralsanex.app.mjui.FileNode;
import com.ralsanex.app.mjui.mjactivity.BaseWebActivity;
import com.obbedex.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识库 tab: lists the knowledge files shipped in assets/knowledge; a tap opens the file in
 * BaseWebActivity.
 */
public class Db_F extends BaseFragment {

    private static final String KNOWLEDGE_DIR = "knowledge";

    @BindView(R.id.iv_back_finish)
    ImageView ivBackFinish;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.recyclerview_id)
    RecyclerView recyclerview_id;
    @BindView(R.id.lv_tree)
    ListView mTree;

    /**
     * One node per asset file, in the same order as the rows of mTree.
     */
    private List<FileNode> mNodes = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.mj_fragment_db;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() throws Exception {
        tvHeadTitle.setVisibility(View.VISIBLE);
        tvHeadTitle.setText("知识库");

        // Rebuilt on each new view, so clear what an earlier view left.
        mNodes.clear();
        // AssetManager.list may throw IOException, which initView passes on through its throws
        // clause; names come back relative to the folder.
        String[] files = getActivity().getAssets().list(KNOWLEDGE_DIR);
        List<String> titles = new ArrayList<>();
        if (files != null) {
            for (String file : files) {
                FileNode node = new FileNode();
                node.name = file;
                mNodes.add(node);
                titles.add(stripExtension(file));
            }
        }
        mTree.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
        // The click position indexes mNodes directly, which holds because nodes and titles are
        // filled in the same loop.
        mTree.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("webflag", "db");
            bundle.putString("file", mNodes.get(position).name);
            startActivity(BaseWebActivity.class, bundle);
        });
    }

    /**
     * 去掉文件扩展名
     */
    private static String stripExtension(String name) {
        // Cuts at the last dot only when it is past the first character: "rules.v2.html" gives
        // "rules.v2", while ".hidden" and "readme" stay whole.
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
