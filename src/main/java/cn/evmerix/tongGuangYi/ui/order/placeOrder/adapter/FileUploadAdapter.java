/*
 * Keeps the files picked for upload and shows each name as 未上传 or 已上传 by its state: 0 is not
 * uploaded, any other value counts as uploaded. Callers add files with updateData or updateDatas,
 * the latter skipping paths already present. They mark rows uploaded, remove rows, and read the
 * list back through getDatas. A row tap posts FileUploadEvent with the server url once uploadTime
 * is set, or the local path otherwise. Deleting an uploaded file posts FileDeleteEvent for a
 * subscriber to handle. A file not yet uploaded is removed here after a confirmation dialog.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evmerix.data.data.bean.order.FileNewBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.event.FileDeleteEvent;
import cn.evmerix.tongGuangYi.event.FileUploadEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FileUploadAdapter extends RecyclerView.Adapter<FileUploadAdapter.Holder> {
    private Context mContext;
    /**
     * This is the live list; getDatas returns this same reference, so a caller's changes to it
     * appear after the next notify.
     */
    private List<FileNewBean> fileBeanList;

    public FileUploadAdapter(Context context, List<FileNewBean> fileBeanList) {
        mContext = context;
        this.fileBeanList = fileBeanList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_file_upload, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FileNewBean fileNewBean = fileBeanList.get(position);

        holder.tvFileName.setText(fileNewBean.name);
        // 0 未上传，1 上传完成
        if (fileNewBean.state == 0) {
            holder.tvFileState.setText("未上传");
        } else {
            holder.tvFileState.setText("已上传");
        }
    }

    @Override
    public int getItemCount() {
        return fileBeanList.size();
    }

    public void updateDataList(List<FileNewBean> list) {
        // Swaps in the given list wholesale and redraws every row.
        fileBeanList = list;
        notifyDataSetChanged();
    }

    /**
     * 更新单个
     *
     * @param fileNewBean
     */
    public void updateData(FileNewBean fileNewBean) {
        // Appends without the duplicate-path check that updateDatas applies, and needs a non-null
        // list.
        fileBeanList.add(fileNewBean);
        notifyDataSetChanged();
    }


    /**
     * 更新多个
     *
     * @param list
     */
    public void updateDatas(List<FileNewBean> list) {
        // 判断上传集合中是否为空
        if (fileBeanList == null) {
            // With no list yet, the incoming list is adopted as it is, including any duplicate
            // paths it holds.
            fileBeanList = list;
            notifyDataSetChanged();
        } else {
            // 按"path"过滤掉重复添加的文件
            for (FileNewBean newFile : list) {
                // Example: existing paths [a, b] and incoming [b, c, c]. b is skipped, the first c
                // is added, and the second c then matches it and is skipped, giving [a, b, c].
                // TextUtils.equals also treats two null paths as equal.
                boolean isRepetition = false;
                for (FileNewBean existingFile : fileBeanList) {
                    if (TextUtils.equals(newFile.path, existingFile.path)) {
                        isRepetition = true;
                        break;
                    }
                }
                // 如果列表中不存在重复的"path",则添加
                if (!isRepetition) {
                    fileBeanList.add(newFile);
                }
            }

            notifyDataSetChanged();
        }
    }

    /**
     * 更新列表item上传成功标识状态
     *
     * @param position
     */
    public void updateStateUploadFinish(int position) {
        // position is a list index, not a state value, and must be in range.
        fileBeanList.get(position).state = 1;
        notifyDataSetChanged();
    }

    public void updateStateUploadFinish(int position, FileNewBean beanHasUpload) {
        // The passed bean is marked uploaded before it is stored, and position must be a valid
        // index for set.
        beanHasUpload.state = 1;
        // Replaces the row at position with the uploaded bean, marked uploaded first.
        fileBeanList.set(position, beanHasUpload);

        notifyDataSetChanged();
    }

    public void removeData(int index) {
        // index must be in range; the whole list is redrawn rather than animating one removal.
        fileBeanList.remove(index);

        notifyDataSetChanged();
    }

    public List<FileNewBean> getDatas() {
        return fileBeanList;
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvFileName;
        private TextView tvFileState;

        Holder(View itemView) {
            super(itemView);
            View main = itemView.findViewById(R.id.main);
            main.setOnClickListener(this);
            tvFileName = (TextView) itemView.findViewById(R.id.tvFileName);
            tvFileState = (TextView) itemView.findViewById(R.id.tvFileState);

            View delete = itemView.findViewById(R.id.delete);
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.main:
                    FileNewBean fileNewBean = fileBeanList.get(getAdapterPosition());
                    String url;
                    if (fileNewBean.uploadTime != 0) {//本地图片地址没上传的话没有这个字段
                        url = fileNewBean.url;
                    } else {
                        url = fileNewBean.path;
                    }
                    System.out.println("url " + url);
                    if (!TextUtils.isEmpty(url)) {
                        FileUploadEvent fileUploadEvent = new FileUploadEvent();
                        // isUploadFinish is true only when state equals 1.
                        fileUploadEvent.isUploadFinish = fileNewBean.state == 1 ? true : false;
                        fileUploadEvent.uploadTime = fileNewBean.uploadTime;
                        fileUploadEvent.url = url;
                        EventBus.getDefault().post(fileUploadEvent);
                    }
                    break;
                case R.id.delete:
                    // The position is captured into a final local so the dialog callback can use
                    // it after the user confirms.
                    final int pos = getAdapterPosition();
                    // Any non-zero state takes the event path, so removing an uploaded file is
                    // left to the FileDeleteEvent subscriber, which receives the index.
                    if (fileBeanList.get(pos).state != 0) {
                        FileDeleteEvent fileDeleteEvent = new FileDeleteEvent();
                        fileDeleteEvent.position = pos;
                        EventBus.getDefault().post(fileDeleteEvent);
                    } else {
                        new AlertDialog.Builder(mContext)
                                .setMessage("该文件未上传，是否直接删除此文件")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Removes at the index captured when delete was tapped,
                                        // and notifyItemRemoved updates only that row instead of
                                        // the whole list.
                                        fileBeanList.remove(pos);
                                        notifyItemRemoved(pos);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }
                    break;
            }
        }
    }
}
