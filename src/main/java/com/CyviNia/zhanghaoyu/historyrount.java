/*
 * Lists saved trips from the 轨迹返航 folder on external storage, newest first, and lets the user open
 * or delete one. onCreate collects each file's 12-digit timestamp in tripTimes and turns each one
 * into a two-line date and time row in list. Both lists are bound by index to RecyclerAdapter. A
 * tap sends the trip's json path and timestamp to look_history, and a long press deletes that file
 * and removes the entry from both lists. The static helpers delete a single file or a whole folder
 * tree.
 */
package com.CyviNia.zhanghaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Objects;

public class historyrount extends AppCompatActivity {
    RecyclerAdapter recyclerAdapter;
   RecyclerView recyclerView;
    String filepath;
    /**
     * Returns false when the path is missing, is a directory, or cannot be deleted.
     */
    public static boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        //文件存在且被删除则返回true
        return file.exists() && file.isFile() && file.delete();
    }
    //删除文件夹
    public static boolean deleteDirectory(String filePath) {
        //如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
       File dirFile = new File(filePath);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
           return false;
        }
        boolean flag = true;
        //删除文件夹下所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (File file: files) {
            //删除子文件
            if (file.isFile()) {
                flag = deleteSingleFile(file.getAbsolutePath());
                if (!flag){
                    break;
                }
                //删除子目录
            } else if (file.isDirectory()) {
                flag = deleteDirectory(file.getAbsolutePath());
                if (!flag){
                    break;
                }
            }
        }
        // Returns before trying to delete the folder itself when a child was left behind.
        if (!flag){
            return false;
        }
        //删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
           return false;
        }
    }
    //删除文件或者文件夹
    public static boolean delete(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            return false;
        } else {
            if (file.isFile()) {
                return deleteSingleFile(fileName);
            } else {
                return deleteDirectory(fileName);
            }
        }
    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historyrount);
        final ArrayList<String> list=new ArrayList<>();
      final ArrayList<Long> tripTimes=new ArrayList<>();
        recyclerView=findViewById(R.id.fff);
        try {
            File f=new File(Environment.getExternalStorageDirectory().toString()+"/轨迹返航");
            File[] files=f.listFiles();

          if(files[0]==null){
             list.add("暂无历史记录");
          }else{
            for(File f2:files) {
                // Trips are named by 12 digits in yyyyMMddHHmm form. Only that numeric prefix is
                // kept, and files named otherwise are skipped.
                if (f2.getName().matches("\\d{12}.*"))
                    tripTimes.add(Long.valueOf(f2.getName().substring(0,12)));
            }
            // Sorting the numbers in descending order puts the newest trip first. Index i in
            // tripTimes must match row i in list, because both handlers rely on that pairing.
            tripTimes.sort(Comparator.reverseOrder());
            // Each 12-digit number becomes characters 0–3, a dash, 4–5, a dash, 6–7, then a
            // newline, 8–9, a colon and 10–11, giving a date line above a time line.
            for(int i=0;i<tripTimes.size();i++){
                String g=String.valueOf(tripTimes.get(i));
                list.add(g.substring(0,4)+"-"+g.substring(4,6)+"-"+g.substring(6,8)+'\n'+g.substring(8,10)+":"+g.substring(10,12));
            }
          }
        } catch (Exception e) {
            // Any failure while listing, as with a missing or empty folder, shows the placeholder
            // row instead. It also deletes the whole folder.
            list.add("暂无历史记录");
            delete(Environment.getExternalStorageDirectory().toString()+"/轨迹返航");
            e.printStackTrace();
        }

       recyclerAdapter=new RecyclerAdapter(this,list);
        recyclerAdapter.setClickListener(new TextClickListener() {
            @Override
            public void OnClick(View v, int position) {
               // When the only row is the placeholder, tripTimes is empty, so this guard makes
               // taps do nothing. The path is rebuilt from the number plus ".json" rather than
               // taken from the listed file name.
               if(!Objects.equals(list.get(0), "暂无历史记录")){filepath =Environment.getExternalStorageDirectory().toString()+"/轨迹返航/"+ tripTimes.get(position) +".json";
                Intent intent = new Intent();
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // Gives a 50 ms vibration pulse as feedback before opening the trip.
                vibrator.vibrate(50);
                intent.putExtra("path", filepath);
                intent.putExtra("pathname",String.valueOf(tripTimes.get(position)));
                intent.setClass(historyrount.this, look_history.class);
                historyrount.this.startActivity(intent);}
            }
        });
        recyclerAdapter.setOnItemLongClickListener(new OnItemLongClickListener(){
            @Override
            public void onItemLongClick(View v, int position){
                if(!Objects.equals(list.get(0), "暂无历史记录")) {
                    // The file is deleted first. Then the same position is removed from tripTimes
                    // and list, so row i and trip i stay paired for later taps.
                    delete(Environment.getExternalStorageDirectory().toString()+"/轨迹返航/"+tripTimes.get(position)  + ".json");
                    tripTimes.remove(position);
            list.remove(position);
            recyclerAdapter.notifyItemRemoved(position);
            // Rebinds every row after the removal so later rows report their shifted positions.
            recyclerAdapter.notifyDataSetChanged();
        }
            }
        });
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

}
