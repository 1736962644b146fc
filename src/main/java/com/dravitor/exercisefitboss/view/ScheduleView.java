/*
 * Draws a scrollable weekly timetable with seven day columns starting from today, one row per
 * entry of the time string array, and a coloured block for each SelectTimeInfoBean. The
 * constructor builds the header labels and dates. setClassList supplies the blocks and the base
 * sizes that every box is derived from, so it must be called before drawing. Each draw records
 * every block's on-screen rectangle in its bean. onTouch hit-tests a tap against those rectangles,
 * while drags shift startX and startY, the offsets that all drawing uses.
 */
package com.dravitor.exercisefitboss.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.bean.SelectTimeInfoBean;
import com.dravitor.exercisefitboss.utils.TimeUtils;
import com.dravitor.exercisefitboss.utils.WeekToDay;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScheduleView extends View implements View.OnTouchListener{
    //选中后颜色:黄色
    public final static int selectedColor = Color.argb(200, 255, 225, 0);
    //表格字体颜色：灰色
    public final static int barText = Color.argb(255, 157, 164, 167);
    //星期头条颜色：浅蓝紫
    public final static int frameBarColor = Color.argb(255, 126, 115, 130);
    //整体背景颜色：紫灰
    public final static int bodyColor = Color.argb(255, 94, 81, 99);
    //前景色：紫调
    public final static int lineColor = Color.argb(255, 126, 115, 130);
    //内容字体色：白色
    public final static int textColor = Color.argb(255, 255, 255, 255);
    //已约状态颜色：洋红
    public final static int onColor = Color.argb(255, 252, 85, 87);
    //已约课程颜色：淡紫
    public final static int yiYueyueColor = Color.argb(255, 207, 193, 218);


    /**
     * Scroll offsets in pixels added to grid, block and header-column coordinates; onTouch only
     * moves them to negative values.
     */
    private int startX = 20;
    private int startY = 20;
    /**
     * Last touch position, used to compute drag deltas between move events; -1 until the first
     * press.
     */
    private int focusX = -1;
    private int focusY = -1;
    private Paint mPaint;
    private Context context;
    private String[] weekdays;
    private String[] time;
    private String[] days;
    /**
     * Cell size in pixels, recomputed on every draw from widthdp and heightdp.
     */
    private int eachBoxW;
    private int eachBoxH;
    /**
     * Set once a gesture has moved at least 5 px, so its release is not treated as a tap.
     */
    private boolean isMove = false;
    private OnItemClassClickListener onItemClassClickListener;
    private List<SelectTimeInfoBean> classList;
    private SparseArray<String> mWeekTimes=new SparseArray<>();
    private boolean testis=true;
    //屏幕最大高度
    private int paneheight;
    //屏幕最大宽度
    private int panewidth;
    private int heightdp;
    private int widthdp;
    /**
     * Number of day columns; printTopBar reads this many dates from days1.
     */
    private static int dayTotal = 7;
    private List currentDates;
    private List<String> newWeek2;
    private List<String> days1;

    /**
     * The day label array starts with today's label and continues through the following six
     * weekdays in order; days supplies the date row through setDays.
     */
    public ScheduleView(Context context, AttributeSet attrs) throws ParseException {
        super(context, attrs);
        this.context = context;
        mPaint = new Paint();
        this.setOnTouchListener(this);
        time = context.getResources().getStringArray(R.array.time);

        String time = TimeUtils.s_long_2_str(System.currentTimeMillis());
        days = WeekToDay.getStringDate(time);
        //遍历获取星期
        String weekOfDate = getWeekOfDate(days);
        // getWeekOfDate always returns one of the seven names compared here, so weekdays is always
        // set. Example: on a Thursday the columns read today, Friday, Saturday, Sunday, Monday,
        // Tuesday, Wednesday.
        if(weekOfDate.equals("星期一")){
            weekdays = new String[]{"今天","星期二","星期三","星期四","星期五","星期六","星期日"};
        }else if(weekOfDate.equals("星期二")){
            weekdays = new String[]{"今天","星期三","星期四","星期五","星期六","星期日","星期一"};
        }else if(weekOfDate.equals("星期三")){
            weekdays = new String[]{"今天","星期四","星期五","星期六","星期日","星期一","星期二"};
        }else if(weekOfDate.equals("星期四")){
            weekdays = new String[]{"今天","星期五","星期六","星期日","星期一","星期二","星期三"};
        }else if(weekOfDate.equals("星期五")){
            weekdays = new String[]{"今天","星期六","星期日","星期一","星期二","星期三","星期四"};
        }else if(weekOfDate.equals("星期六")){
            weekdays = new String[]{"今天","星期日","星期一","星期二","星期三","星期四","星期五"};
        }else if(weekOfDate.equals("星期日")){
            weekdays = new String[]{"今天","星期一","星期二","星期三","星期四","星期五","星期六"};
        }

        setDays(days);
    }
    /**
     * 绘制界面
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: widthdp 200 and heightdp 50 give 140 by 90 px cells; both are zero until
        // setClassList runs, so earlier draws collapse the grid.
        eachBoxW = (int) (widthdp * (0.7));
        eachBoxH = (int) (heightdp * (1.8));
        mPaint.setTextSize(35);
        // Grid and blocks are drawn first and the two header bars last, so the bars paint over
        // cells scrolled underneath them.
        printMarker(canvas);
        printContent(canvas);
        printTopBar(canvas);
        printLeftBar(canvas);
        // Invalidating here schedules another draw after each one finishes.
        this.invalidate();
    }

    /**
     * Grid lines are drawn as 1 px tall or wide stroked rectangles; looping to length + 1 also
     * draws the closing line after the last column and row.
     */
    private void printMarker(Canvas canvas) {
        mPaint.setColor(lineColor);

        for (int i = 0; i < weekdays.length + 1; i++) {
            for (int j = 0; j <time.length+ 1; j++) {
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(startX + eachBoxW + eachBoxW * (i + 1) - eachBoxW,
                        startY + eachBoxH + eachBoxH * (j + 1) - 1, startX + eachBoxW + eachBoxW * (i + 1) +eachBoxW,

                        startY + eachBoxH + eachBoxH * (j + 1), mPaint);
                canvas.drawRect(startX + eachBoxW + eachBoxW * (i + 1) - 1,
                        startY + eachBoxW + eachBoxH * (j + 1) - eachBoxW, startX + eachBoxW + eachBoxW * (i + 1),
                        startY + eachBoxW + eachBoxH * (j + 1) + eachBoxW, mPaint);
            }
        }
    }
    private void printContent(Canvas canvas) {

        if (classList != null) {
            if (classList.size() > 0) {
                for (int i = 0; i < classList.size(); i++) {
                    SelectTimeInfoBean classInfo = classList.get(i);
                    // Columns and rows are 1-based and a block spans classNumLen rows. Example
                    // with startX = startY = 20 and 140 by 90 px cells: weekday 2, fromClassNum 3,
                    // length 2 gives x 300 to 440 and y 290 to 470.
                    int fromX = startX + eachBoxW + eachBoxW * (classInfo.getWeekday() - 1);
                    int fromY = startY + eachBoxH + eachBoxH * (classInfo.getFromClassNum() - 1  );
                    int toX = startX + eachBoxW + eachBoxW * (classInfo.getWeekday());
                    int toY = startY + eachBoxH + eachBoxH * (classInfo.getFromClassNum() +classInfo.getClassNumLen()-1) ;
                    // onTouch tests taps against this stored rectangle, so hit areas follow the
                    // latest draw and are unset until a first draw.
                    classInfo.setPoint(fromX, fromY, toX, toY);
                    mPaint.setStyle(Paint.Style.FILL);
                    //考虑约课状态——未约约
                    if(classInfo.isSetBackground()){
                        mPaint.setColor(yiYueyueColor);
                        canvas.drawRect(fromX, fromY, toX -2, toY -2, mPaint);
                    }else if(classInfo.isMove2()){
                        mPaint.setColor(onColor);
                        canvas.drawRect(fromX, fromY, toX -2, toY -2, mPaint);
                    } else{
                        mPaint.setColor(bodyColor);
                        canvas.drawRect(fromX, fromY, toX -2, toY -2, mPaint);
                    }
                    mPaint.setColor(frameBarColor);
                    String s="";
                    Rect textRect=new Rect();
                    mPaint.getTextBounds(s,0,s.length(),textRect);
                    int th=textRect.bottom-textRect.top;
                    int tw=textRect.right-textRect.left;
                    int row=(tw+30)/eachBoxW+1;
                    int length=s.length()/row;
                    for(int j=0;j<row-1;j++){
                        canvas.drawText(s, length*j, length*(j+1), fromX+5, fromY + 10 + (j + 1) * th , mPaint);
                    }
                    canvas.drawText(s, length*(row-1), s.length(), fromX+5, fromY + 10 + th * row, mPaint);
                }
            }
        }
    }
    private void printLeftBar(Canvas canvas) {

        mPaint.setColor(frameBarColor);
        mPaint.setStyle(Paint.Style.FILL);
        // The time column is anchored at x 0, so it stays put during horizontal drags, while the
        // labels drawn below move with startY.
        canvas.drawRect(0, eachBoxH, eachBoxW, eachBoxH * 2*time.length, mPaint);

        //位图对象
        Bitmap bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.today);
        //根据字拉动赋予一个位置
        canvas.drawBitmap(bitmap,startX + eachBoxW + eachBoxW/2 + eachBoxW/7,0, mPaint);

        for (int i = 1; i < time.length+ 1; i++) {
            mPaint.setColor(barText);
            mPaint.setStyle(Paint.Style.FILL);
            // Each label sits a quarter row below the top of its row, shifted by startY.
            canvas.drawText(time[i-1], eachBoxW / 3, startY + eachBoxH +eachBoxH * (i - 1) + eachBoxH / 4, mPaint);
        }

        //日期和时间
        mPaint.setColor(frameBarColor);
        // The corner cell is drawn after the time labels, covering any that scroll up into it, and
        // gets two captions split by a diagonal line.
        canvas.drawRect(0, 0, eachBoxW, eachBoxH, mPaint);
        mPaint.setColor(barText);
        canvas.drawText("日期", eachBoxW/2, eachBoxW/4, mPaint);
        canvas.drawText("时间", eachBoxW/4, widthdp/2, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(0, 0, eachBoxW, eachBoxH, mPaint);
        canvas.drawLine(eachBoxW, 0, eachBoxW, eachBoxH, mPaint);
        canvas.drawLine(0,eachBoxH, eachBoxW, eachBoxH, mPaint);

    }
    private void printTopBar(Canvas canvas) {
        mPaint.setColor(frameBarColor);
        mPaint.setStyle(Paint.Style.FILL);
        // The header band is fixed at y 0, but its column borders and labels use startX, so it
        // scrolls only sideways with the grid.
        canvas.drawRect(eachBoxW, 0, eachBoxW * (weekdays.length+ 1), eachBoxH, mPaint);
        //设置文本背景矩形，（x1,y1）为对角线左上角坐标，（x2,y2）为对角线右下角坐标
        Rect textBounds = new Rect();
        mPaint.getTextBounds(weekdays[0], 0, weekdays[0].length(), textBounds);
        for (int i = 1; i < weekdays.length+ 1; i++) {
            mPaint.setColor(bodyColor);

            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(startX + eachBoxW * i, 0, startX + eachBoxW * (i + 1),
                    eachBoxH, mPaint);
            mPaint.setColor(barText);//字体
            //设置每列第一行的星期文本的绘制坐标（index*each，eachBoxW/3）
            canvas.drawText(weekdays[i - 1], startX + eachBoxW+ eachBoxH / 3 + eachBoxW * (i - 1),
                    eachBoxW / 3, mPaint);
        }
        //设置每列第二行月份的绘制坐标（index*each，eachBoxH - eachBoxH/4）
        for (int i = 1; i < dayTotal+ 1; i++) {
            // Reads dayTotal entries from days1, so setDays must have produced at least seven
            // dates.
            canvas.drawText((String) days1.toArray()[i-1], startX + eachBoxW+ eachBoxH / 3 + eachBoxW * (i - 1),
                    eachBoxH - eachBoxH / 4, mPaint);

        }
    }
    /**
     * 响应拖动和点击的事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 如果是点下
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            focusX = (int) event.getX();
            focusY = (int) event.getY();
            isMove = false;
            // 如果是按住移动
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Movement under 5 px on both axes counts as a possible tap and returns false; once
            // past the threshold, every further move scrolls.
            int dx = (int) (event.getX() - focusX);
            int dy = (int) (event.getY() - focusY);
            if (isMove || (Math.abs(dx) >= 5 || Math.abs(dy) >= 5)) {
                isMove = true;
                // A horizontal step is applied only if the new offset stays negative and the grid
                // still reaches the right edge, so no empty strip opens at either side; the
                // vertical check does the same against the view height.
                if (startX + dx < 0
                        && startX + dx + eachBoxW * dayTotal + eachBoxW >= getWidth()) {
                    startX += dx;
                }
                // 上下边界不允许有空格
                if (startY + dy < 0
                        && startY + dy + eachBoxH * (time.length)
                        + 1 + eachBoxW >= getHeight()) {
                    startY += dy;
                }
                // Resetting the anchor makes the next delta relative to this event, not to the
                // first press.
                focusX = (int) event.getX();
                focusY = (int) event.getY();
                this.invalidate();
            } else {
                isMove = false;
                return false;
            }
            // 如果是放开
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A release after a drag is ignored; otherwise the first block whose stored rectangle
            // strictly contains the point gets the click, so the listener is called at most once.
            if (!isMove && classList != null) {
                int clickX = (int) event.getX();
                int clickY = (int) event.getY();
                for (int i = 0; i < classList.size(); i++) {
                    SelectTimeInfoBean classInfo = classList.get(i);
                    if (clickX > classInfo.getFromX()
                            && clickX < classInfo.getToX()
                            && clickY > classInfo.getFromY()
                            && clickY < classInfo.getToY()) {
                        if (onItemClassClickListener != null) {
                            onItemClassClickListener.onClick(classInfo, this);
                            testis=false;
                        }
                        break;
                    }
                }
            }
        }
        // Returning true keeps the move and release events of a gesture coming to this listener.
        return true;
    }

    public OnItemClassClickListener getOnItemClassClickListener() {
        return onItemClassClickListener;
    }

    public void setOnItemClassClickListener(
            OnItemClassClickListener onItemClassClickListener) {
        this.onItemClassClickListener = onItemClassClickListener;
    }

    public List<SelectTimeInfoBean> getClassList() {
        return classList;
    }

    /**
     * Replaces the blocks and sets the base sizes that onDraw scales by 0.7 for cell width and 1.8
     * for cell height; the list is kept by reference.
     */
    public void setClassList(List<SelectTimeInfoBean> classList, int heightdp, int widthdp) {
        this.classList = classList;
        this.heightdp = heightdp;
        this.widthdp = widthdp;
    }
    /**
     * 课程点击监听器
     */
    public interface OnItemClassClickListener {
        /**
         * Called from onTouch with the tapped block and this view.
         */
        void onClick(SelectTimeInfoBean course, ScheduleView scheduleView);
    }
    /**
     * Rebuilds the header date list and skips values of other lengths. A 10-character value shaped
     * AAAA-BB-CC yields BB.CC, and an 8-character value AAAABBCC yields BB-CC. A null array gives
     * an empty list.
     */
    public void setDays(String[] mDays) {
        days1 = new ArrayList<String>();
        //向数组中添加数据（月-日）
        if (mDays != null) {
            for (String day : mDays) {
                if (day.length() == 10) {
                    String[] split = day.split("-");
                    String substring = split[1] + "." + split[2];
                    days1.add(substring);
                }
                if (day.length() == 8) {
                    String month = day.substring(4, 6);
                    String dayOfMonth = day.substring(6, 8);
                    String substring = month + "-" + dayOfMonth;
                    days1.add(substring);
                }
            }
        }

    }
    /**
     * 获取今天是星期几
     */
    public String getWeekOfDate(String[] mxweeks) {
        // The result comes from the current calendar day, not from the argument. Calendar numbers
        // Sunday as 1, so subtracting one indexes this Sunday-first array: Wednesday is 4 and maps
        // to index 3.
        String[] weekDays = {"星期日", "星期一", "星期二",
                "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        //获取今天是星期几
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

}
