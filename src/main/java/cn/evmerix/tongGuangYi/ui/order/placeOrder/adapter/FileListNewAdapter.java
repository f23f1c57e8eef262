/*
 * Shows a list of files with their name, maker and upload time, and turns taps into EventBus
 * events. A click posts FileListDownLoadEvent with the file's url, and a long click posts
 * FileSharedEvent. When the url is empty, the device vibrates briefly and the bean's msg, if
 * present, is shown as a toast. The list given to the constructor or updateDataList is kept by
 * reference, and its size drives getItemCount.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.order.FileNewBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.event.FileListDownLoadEvent;
import cn.evmerix.tongGuangYi.event.FileSharedEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FileListNewAdapter extends RecyclerView.Adapter<FileListNewAdapter.Holder> {
    private Context mContext;
    /**
     * Must be non-null, because getItemCount calls size() on it directly.
     */
    private List<FileNewBean> fileBeanList;

    public FileListNewAdapter(Context context, List<FileNewBean> fileBeanList) {
        mContext = context;
        this.fileBeanList = fileBeanList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_file_list_new, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FileNewBean fileNewBean = fileBeanList.get(position);
        holder.tvFileName.setText(fileNewBean.name);
        holder.tvFileUploadCreater.setText(fileNewBean.maker);

        // new Date(long) reads uploadTime as milliseconds since the epoch, formatted in the
        // device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        holder.tvFileUploadTime.setText(sdf.format(new Date(fileNewBean.uploadTime)));
    }

    @Override
    public int getItemCount() {
        return fileBeanList.size();
    }

    public void updateDataList(List<FileNewBean> list) {
        // The whole list reference is swapped and every row is redrawn.
        fileBeanList = list;
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {
        private TextView tvFileName;
        private TextView tvFileUploadCreater;
        private TextView tvFileUploadTime;

        Holder(View itemView) {
            super(itemView);
            // Listeners are attached once per holder to the R.id.main view, so each tap finds its
            // row through getAdapterPosition() at the moment of the tap.
            View main = itemView.findViewById(R.id.main);
            main.setOnClickListener(this);
            main.setOnLongClickListener(this);
            tvFileName = (TextView) itemView.findViewById(R.id.tvFileName);
            tvFileUploadCreater = (TextView) itemView.findViewById(R.id.tvFileUploadCreater);
            tvFileUploadTime = (TextView) itemView.findViewById(R.id.tvFileUploadTime);
        }

        @Override
        public void onClick(View v) {
            // Only R.id.main has this holder as its listener, so only that case can match.
            switch (v.getId()) {
                case R.id.main:
                    String url = fileBeanList.get(getAdapterPosition()).url;
                    System.out.println("url "+ url);
                    // TextUtils.isEmpty treats both null and "" as empty, and both lead to the
                    // vibrate-and-toast path.
                    if (TextUtils.isEmpty(url)) {
                        Vibrator vibrator = (Vibrator) tvFileName.getContext().getSystemService(tvFileName.getContext().VIBRATOR_SERVICE);
                        // A 100 ms vibration signals that the file cannot be opened; the toast
                        // only appears when msg is non-null.
                        vibrator.vibrate(100);
                        if (fileBeanList.get(getAdapterPosition()).msg != null) {
                            ToastHelper.ShowToast(fileBeanList.get(getAdapterPosition()).msg, tvFileName.getContext());
                        }
                    } else {
                        FileListDownLoadEvent fileListDownLoadEvent = new FileListDownLoadEvent();
                        fileListDownLoadEvent.url = url;
                        EventBus.getDefault().post(fileListDownLoadEvent);
                    }
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
                case R.id.main:
                    String url = fileBeanList.get(getAdapterPosition()).url;
                    System.out.println("url "+ url);
                    // Uses the same empty-url handling as onClick, but a usable url leads to
                    // sharing instead of downloading.
                    if (TextUtils.isEmpty(url) || fileBeanList.get(getAdapterPosition()).url == null) {
                        Vibrator vibrator = (Vibrator) tvFileName.getContext().getSystemService(tvFileName.getContext().VIBRATOR_SERVICE);
                        vibrator.vibrate(100);
                        if (fileBeanList.get(getAdapterPosition()).msg != null) {
                            ToastHelper.ShowToast(fileBeanList.get(getAdapterPosition()).msg, tvFileName.getContext());
                        }
                    } else {
                        FileSharedEvent fileSharedEvent = new FileSharedEvent();
                        fileSharedEvent.url = url;
                        EventBus.getDefault().post(fileSharedEvent);
                    }
                    break;
            }
            // Returning true consumes the long press, so onClick does not also fire for the same
            // gesture.
            return true;
        }
    }
}
