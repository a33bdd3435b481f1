/*
 * Small stand-in for WeightNoteView (org.linwg1988:weightnoteview), written from the app's calls:
 * a table drawn on a canvas (corner label, column labels, row labels, content cells styled by
 * Rules) that scrolls in both directions and reports taps on content cells.
 */
package www.linwg.org;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class WeightNoteView extends View {

    public interface DataGenerator {
        int getRowCount();

        CharSequence getRowTitle(int rowIndex);

        int getColumnCount();

        CharSequence getColumnTitle(int columnIndex);

        CharSequence getContentData(int rowIndex, int columnIndex);
    }

    public interface OnCellItemClickListener {
        void onCellItemClicked(int rowIndex, int columnIndex);
    }

    private CharSequence topCornerLabel = "编号";
    private CharSequence bottomCornerLabel = "总计";
    private CharSequence bottomLabelContent = "";
    private float titleTextSize = 48;
    private float rowLabelTextSize = 36;
    private int rowLabelTextColor = Color.WHITE;
    private int rowLabelBackgroundColor = Color.parseColor("#333333");
    private int rowTitleDividerColor = Color.parseColor("#333333");
    private float columnLabelTextSize = 36;
    private int columnLabelTextColor = Color.WHITE;
    private int columnLabelBackgroundColor = Color.parseColor("#999999");
    private int columnTitleDividerColor = Color.parseColor("#e4e4e4");
    private float contentLabelTextSize = 36;
    private int contentLabelTextColor = Color.parseColor("#333333");
    private int contentLabelBackgroundColor = Color.WHITE;
    private int contentDividerColor = Color.parseColor("#e4e4e4");
    private int borderColor = Color.parseColor("#333333");
    private int bottomBackgroundColor = Color.parseColor("#333333");
    private int cellPadding = 36;
    private int dividerSize = 1;
    private int borderWidth = 2;
    private int minRowHeight = 50;
    private int rowLabelHeight = -1;
    private int minColumnWidth = 300;
    private int minRowColumnWidth = 150;
    private boolean drawBottom = true;
    private boolean velocityConstraintOrientation;

    private final List<CharSequence> rowLabels = new ArrayList<>();
    private final List<CharSequence> columnLabels = new ArrayList<>();
    /** content.get(column).get(row) */
    private final List<List<CharSequence>> content = new ArrayList<>();
    private final List<Float> columnWidths = new ArrayList<>();
    private final List<Rule> rules = new ArrayList<>();
    private OnCellItemClickListener onCellItemClickListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final OverScroller scroller;
    private float rowLabelWidth;
    private float rowHeight;
    private float tranX;
    private float tranY;

    public WeightNoteView(Context context) {
        this(context, null);
    }

    public WeightNoteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightNoteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int row = findRow(e.getY());
                int column = findColumn(e.getX());
                if (onCellItemClickListener != null && row != -1 && column != -1) {
                    onCellItemClickListener.onCellItemClicked(row, column);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                tranX -= distanceX;
                tranY -= distanceY;
                clampTranslation();
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (velocityConstraintOrientation) {
                    if (Math.abs(velocityX) > Math.abs(velocityY) * 3) {
                        velocityY = 0;
                    } else if (Math.abs(velocityY) > Math.abs(velocityX) * 3) {
                        velocityX = 0;
                    }
                }
                scroller.fling((int) tranX, (int) tranY, (int) velocityX, (int) velocityY,
                        (int) minTranX(), 0, (int) minTranY(), 0);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    /**
     * Reads the whole table from the generator.
     */
    public void setDataGenerator(DataGenerator dataGenerator) {
        if (dataGenerator == null) return;
        rowLabels.clear();
        columnLabels.clear();
        content.clear();
        int rowCount = dataGenerator.getRowCount();
        int columnCount = dataGenerator.getColumnCount();
        for (int row = 0; row < rowCount; row++) {
            rowLabels.add(text(dataGenerator.getRowTitle(row)));
        }
        for (int column = 0; column < columnCount; column++) {
            columnLabels.add(text(dataGenerator.getColumnTitle(column)));
            List<CharSequence> columnList = new ArrayList<>();
            for (int row = 0; row < rowCount; row++) {
                columnList.add(text(dataGenerator.getContentData(row, column)));
            }
            content.add(columnList);
        }
        tranX = 0;
        tranY = 0;
        requestLayout();
        invalidate();
    }

    private static CharSequence text(CharSequence value) {
        return value == null ? "" : value;
    }

    /**
     * Adds a content style rule; the last added is asked first.
     */
    public void addRule(Rule rule) {
        if (rule != null) {
            rules.add(0, rule);
        }
        invalidate();
    }

    /**
     * Drops every rule (the app calls it before it fills the table again).
     */
    public void clearRules() {
        rules.clear();
        invalidate();
    }

    public void setOnCellItemClickListener(OnCellItemClickListener listener) {
        this.onCellItemClickListener = listener;
    }

    private void measureCells() {
        paint.setTextSize(rowLabelTextSize);
        float maxLen = paint.measureText(topCornerLabel, 0, topCornerLabel.length());
        for (CharSequence label : rowLabels) {
            maxLen = Math.max(maxLen, paint.measureText(label, 0, label.length()));
        }
        rowLabelWidth = Math.max(minRowColumnWidth, maxLen + cellPadding * 2);
        float textHeight = Math.max(Math.max(rowLabelTextSize, columnLabelTextSize), contentLabelTextSize);
        rowHeight = rowLabelHeight > 0 ? rowLabelHeight : Math.max(minRowHeight, textHeight + cellPadding * 2);
        columnWidths.clear();
        for (int i = 0; i < columnLabels.size(); i++) {
            paint.setTextSize(columnLabelTextSize);
            CharSequence label = columnLabels.get(i);
            float max = paint.measureText(label, 0, label.length());
            paint.setTextSize(contentLabelTextSize);
            for (CharSequence cell : content.get(i)) {
                max = Math.max(max, paint.measureText(cell, 0, cell.length()));
            }
            columnWidths.add(Math.max(minColumnWidth, max + cellPadding * 2));
        }
    }

    private float contentWidth() {
        float width = 0;
        for (float w : columnWidths) {
            width += w + dividerSize;
        }
        return width;
    }

    private float contentHeight() {
        return rowLabels.size() * (rowHeight + dividerSize);
    }

    private float bottomHeight() {
        return drawBottom ? rowHeight + borderWidth : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureCells();
        int wantedWidth = (int) (rowLabelWidth + borderWidth + contentWidth()) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (rowHeight + borderWidth + contentHeight() + bottomHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measureCells();
        // Columns stretch to fill a wide view.
        float free = w - rowLabelWidth - borderWidth - contentWidth();
        if (free > 0 && !columnWidths.isEmpty()) {
            float extra = free / columnWidths.size();
            for (int i = 0; i < columnWidths.size(); i++) {
                columnWidths.set(i, columnWidths.get(i) + extra);
            }
        }
        clampTranslation();
    }

    private float minTranX() {
        return Math.min(0, getWidth() - rowLabelWidth - borderWidth - contentWidth());
    }

    private float minTranY() {
        return Math.min(0, getHeight() - rowHeight - borderWidth - bottomHeight() - contentHeight());
    }

    private void clampTranslation() {
        tranX = Math.max(minTranX(), Math.min(0, tranX));
        tranY = Math.max(minTranY(), Math.min(0, tranY));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            tranX = scroller.getCurrX();
            tranY = scroller.getCurrY();
            clampTranslation();
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private int findRow(float y) {
        float v = y - rowHeight - borderWidth - tranY;
        if (v < 0 || y > getHeight() - bottomHeight()) return -1;
        int row = (int) (v / (rowHeight + dividerSize));
        return row < rowLabels.size() ? row : -1;
    }

    private int findColumn(float x) {
        float v = x - rowLabelWidth - borderWidth - tranX;
        if (v < 0) return -1;
        float left = 0;
        for (int i = 0; i < columnWidths.size(); i++) {
            float right = left + columnWidths.get(i);
            if (v >= left && v < right) return i;
            left = right + dividerSize;
        }
        return -1;
    }

    private CustomFormat findFormat(CharSequence cs, int row, int column) {
        for (Rule rule : rules) {
            CustomFormat format = rule.convert(cs, row, column);
            if (format != null) return format;
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float headerBottom = rowHeight + borderWidth;
        float contentBottom = height - bottomHeight();
        float contentLeft = rowLabelWidth + borderWidth;

        // Content cells
        canvas.save();
        canvas.clipRect(contentLeft, headerBottom, width, contentBottom);
        paint.setColor(contentLabelBackgroundColor);
        canvas.drawRect(contentLeft, headerBottom, width, contentBottom, paint);
        float left = contentLeft + tranX;
        for (int column = 0; column < columnWidths.size(); column++) {
            float columnWidth = columnWidths.get(column);
            List<CharSequence> cells = content.get(column);
            for (int row = 0; row < cells.size(); row++) {
                float top = headerBottom + tranY + row * (rowHeight + dividerSize);
                if (top > contentBottom || top + rowHeight < headerBottom) continue;
                CharSequence cs = cells.get(row);
                int textColor = contentLabelTextColor;
                CustomFormat format = findFormat(cs, row, column);
                if (format != null) {
                    if (format.charSequence != null) cs = format.charSequence;
                    if (format.textColor != -1) textColor = format.textColor;
                    if (format.bgColor != -1) {
                        paint.setColor(format.bgColor);
                        canvas.drawRect(left, top, left + columnWidth, top + rowHeight, paint);
                    }
                }
                drawCentered(canvas, cs, contentLabelTextSize, textColor, left, top, columnWidth, rowHeight);
                paint.setColor(contentDividerColor);
                canvas.drawRect(left, top + rowHeight, left + columnWidth, top + rowHeight + dividerSize, paint);
            }
            paint.setColor(contentDividerColor);
            canvas.drawRect(left + columnWidth, headerBottom, left + columnWidth + dividerSize, contentBottom, paint);
            left += columnWidth + dividerSize;
        }
        canvas.restore();

        // Column labels
        canvas.save();
        canvas.clipRect(contentLeft, 0, width, headerBottom);
        paint.setColor(columnLabelBackgroundColor);
        canvas.drawRect(contentLeft, 0, width, rowHeight, paint);
        left = contentLeft + tranX;
        for (int column = 0; column < columnWidths.size(); column++) {
            float columnWidth = columnWidths.get(column);
            drawCentered(canvas, columnLabels.get(column), columnLabelTextSize, columnLabelTextColor, left, 0, columnWidth, rowHeight);
            paint.setColor(columnTitleDividerColor);
            canvas.drawRect(left + columnWidth, 0, left + columnWidth + dividerSize, rowHeight, paint);
            left += columnWidth + dividerSize;
        }
        paint.setColor(contentDividerColor);
        canvas.drawRect(contentLeft, rowHeight, width, headerBottom, paint);
        canvas.restore();

        // Row labels
        canvas.save();
        canvas.clipRect(0, headerBottom, contentLeft, contentBottom);
        paint.setColor(rowLabelBackgroundColor);
        canvas.drawRect(0, headerBottom, rowLabelWidth, contentBottom, paint);
        for (int row = 0; row < rowLabels.size(); row++) {
            float top = headerBottom + tranY + row * (rowHeight + dividerSize);
            drawCentered(canvas, rowLabels.get(row), rowLabelTextSize, rowLabelTextColor, 0, top, rowLabelWidth, rowHeight);
            paint.setColor(rowTitleDividerColor);
            canvas.drawRect(0, top + rowHeight, rowLabelWidth, top + rowHeight + dividerSize, paint);
        }
        paint.setColor(borderColor);
        canvas.drawRect(rowLabelWidth, headerBottom, contentLeft, contentBottom, paint);
        canvas.restore();

        // Corner
        paint.setColor(rowLabelBackgroundColor);
        canvas.drawRect(0, 0, rowLabelWidth, rowHeight, paint);
        drawCentered(canvas, topCornerLabel, rowLabelTextSize, rowLabelTextColor, 0, 0, rowLabelWidth, rowHeight);
        paint.setColor(borderColor);
        canvas.drawRect(0, rowHeight, contentLeft, headerBottom, paint);
        canvas.drawRect(rowLabelWidth, 0, contentLeft, headerBottom, paint);

        // Bottom
        if (drawBottom) {
            float top = contentBottom;
            paint.setColor(borderColor);
            canvas.drawRect(0, top, width, top + borderWidth, paint);
            paint.setColor(bottomBackgroundColor);
            canvas.drawRect(0, top + borderWidth, width, height, paint);
            drawCentered(canvas, bottomCornerLabel, rowLabelTextSize, Color.WHITE, 0, top + borderWidth, rowLabelWidth, rowHeight);
            drawCentered(canvas, bottomLabelContent, rowLabelTextSize, Color.WHITE, contentLeft, top + borderWidth,
                    width - contentLeft, rowHeight);
        }
    }

    private void drawCentered(Canvas canvas, CharSequence text, float textSize, int color,
                              float left, float top, float cellWidth, float cellHeight) {
        if (text == null || text.length() == 0) return;
        paint.setTextSize(textSize);
        paint.setColor(color);
        float textWidth = paint.measureText(text, 0, text.length());
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = top + (cellHeight - fm.bottom - fm.top) / 2;
        canvas.drawText(text, 0, text.length(), left + (cellWidth - textWidth) / 2, baseline, paint);
    }

    public void setTopCornerLabel(CharSequence topCornerLabel) {
        this.topCornerLabel = topCornerLabel == null ? "" : topCornerLabel;
        requestLayout();
        postInvalidate();
    }

    /**
     * A fling mostly along one axis moves along that axis only.
     */
    public void setVelocityConstraintOrientation(boolean velocityConstraintOrientation) {
        this.velocityConstraintOrientation = velocityConstraintOrientation;
    }

    public void setDrawBottom(boolean drawBottom) {
        this.drawBottom = drawBottom;
        requestLayout();
        postInvalidate();
    }

    public void setTitleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
        postInvalidate();
    }

    public void setContentLabelTextSize(float contentLabelTextSize) {
        this.contentLabelTextSize = contentLabelTextSize;
        requestLayout();
        postInvalidate();
    }

    public void setColumnLabelTextSize(float columnLabelTextSize) {
        this.columnLabelTextSize = columnLabelTextSize;
        requestLayout();
        postInvalidate();
    }

    public void setRowLabelTextSize(float rowLabelTextSize) {
        this.rowLabelTextSize = rowLabelTextSize;
        requestLayout();
        postInvalidate();
    }

    public void setMinRowHeight(int minRowHeight) {
        this.minRowHeight = minRowHeight;
        requestLayout();
        postInvalidate();
    }

    /**
     * Height of every row (labels and content).
     */
    public void setRowLabelHeight(int rowLabelHeight) {
        this.rowLabelHeight = rowLabelHeight;
        requestLayout();
        postInvalidate();
    }

    public void setContentDividerColor(int contentDividerColor) {
        this.contentDividerColor = contentDividerColor;
        postInvalidate();
    }

    public void setColumnLabelTextColor(int columnLabelTextColor) {
        this.columnLabelTextColor = columnLabelTextColor;
        postInvalidate();
    }

    public void setColumnTitleDividerColor(int columnTitleDividerColor) {
        this.columnTitleDividerColor = columnTitleDividerColor;
        postInvalidate();
    }

    public void setRowTitleDividerColor(int rowTitleDividerColor) {
        this.rowTitleDividerColor = rowTitleDividerColor;
        postInvalidate();
    }

    public void setColumnLabelBackgroundColor(int columnLabelBackgroundColor) {
        this.columnLabelBackgroundColor = columnLabelBackgroundColor;
        postInvalidate();
    }

    public void setRowLabelBackgroundColor(int rowLabelBackgroundColor) {
        this.rowLabelBackgroundColor = rowLabelBackgroundColor;
        postInvalidate();
    }

    public void setContentLabelBackgroundColor(int contentLabelBackgroundColor) {
        this.contentLabelBackgroundColor = contentLabelBackgroundColor;
        postInvalidate();
    }
}
