/*
 * Lets the user reorder the saved categories by long-press dragging and then save the new order.
 * initView loads the list from DataHelper into classesData, and showClassesList shows it in a
 * RecyclerView with a vertical LinearLayoutManager, attaching the ItemTouchHelper once. Each drag
 * step swaps entries in classesData and notifies the adapter of the move. The save button replaces
 * the whole category table with fresh beans in the current order, posts an IndexDataEvent and
 * closes the screen.
 */
package com.ji.box.view.fragment;

import android.app.Service;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.hh.baselibrary.util.LogUtil;
import com.hh.baselibrary.util.ToastUtil;
import com.ji.box.R;
import com.ji.box.data.DataHelper;
import com.ji.box.data.EventClass;
import com.ji.box.data.bean.ClassesBean;
import com.ji.box.view.BaseUI;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassesSetFragment extends BaseUI.MyFragment{

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classes_set;
    }

    @Override
    protected String setTitle() {
        return "分类管理";
    }

    public static ClassesSetFragment newInstance() {
        return new ClassesSetFragment();
    }

    @Override
    protected void onFirstLoadData() {

    }

    @Override
    protected void initView(View rootView) {
        setSwipeBackEnable(false);
        rootView.findViewById(R.id.saveBtn).setVisibility(View.VISIBLE);
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // classesData is the list that the drag callback reorders and the save handler writes out,
        // so it must be assigned before any drag or save.
        classesData = DataHelper.getInstance().getClassesList();
        showClassesList(classesData);
    }

    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    //自定义分类数据
    private List<ClassesBean> classesData;
    private CommonRecyclerAdapter<ClassesBean> classesAdapter;
    /**
     * Creates the adapter and attaches the touch helper on the first call only. Later calls just
     * replace the data, so the helper is never attached twice.
     */
    private void showClassesList(List<ClassesBean>  cDatas){
        if(classesAdapter == null){
            classesAdapter = new CommonRecyclerAdapter<ClassesBean>(context,
                    R.layout.item_classes_classes_set_recycler, cDatas) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, ClassesBean item, int position) {
                    TextView view = helper.getView(R.id.classesTv);
                    view.setText(item.name);
                    view.setBackgroundResource(R.color.baseMainBg);
                    view.setTextColor(ContextCompat.getColor(context,R.color.baseTextColor87));
                }
            };
            typeRecyclerView.setAdapter(classesAdapter);
            itemTouchHelper.attachToRecyclerView(typeRecyclerView);
        }else{
            classesAdapter.replaceAll(cDatas);
        }
    }

    /**
     * Drag-only callback: a long press starts a drag, rows move up and down under this screen's
     * LinearLayoutManager, and no swipe direction is enabled.
     */
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int swipeFlags = 0;
            // GridLayoutManager extends LinearLayoutManager, so it has to be tested first or a
            // grid would only get up and down. Any other layout manager gets no directions, which
            // turns dragging off.
            if(recyclerView.getLayoutManager() instanceof GridLayoutManager){
                //设置拖拽方向，上下左右
                swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |  ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                //设置拖拽方向，上下
                swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            // The first argument is the set of drag directions, despite the variable name. The
            // swipe flags are 0.
            return makeMovementFlags(swipeFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // A move of several places is done as a chain of adjacent swaps, which shifts each row
            // in between by one. Example: moving from 1 to 3 swaps (1,2) and then (2,3), so
            // [a,b,c,d] becomes [a,c,d,b].
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            LogUtil.i(fromPosition +"***"+toPosition);
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(classesData, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(classesData, i, i - 1);
                }
            }
            // Returning true accepts the move, so ItemTouchHelper keeps tracking the dragged row
            // from its new position.
            classesAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any non-idle state, here a drag, colours the picked row red and vibrates for 70 ms.
            // The idle state that comes when the drag ends does nothing here.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(Color.RED);
                Vibrator vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Runs after the drag ends and removes the red highlight set in onSelectedChanged.
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    });


    //点击事件
    @OnClick({R.id.saveBtn})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.saveBtn:{
                // With no categories the handler stops and the screen stays open, so an empty list
                // never clears the table.
                if(classesData ==null || classesData.size() ==0)  break;
                // The table is emptied and refilled instead of updated. The stored order therefore
                // follows classesData's current order, and each stored row is a new bean built
                // from the name alone.
                DataHelper.getInstance().deleteClassesTable();
                for (ClassesBean bean : classesData) {
                    new ClassesBean(bean.name).save();
                }
                // Posts an IndexDataEvent with 0 on the default EventBus, so subscribers learn
                // that the categories changed before this screen pops.
                EventBus.getDefault().post(new EventClass.IndexDataEvent(0));
                ToastUtil.showMsg("分类修改成功");
                pop();
                break;
            }
        }
    }

}
