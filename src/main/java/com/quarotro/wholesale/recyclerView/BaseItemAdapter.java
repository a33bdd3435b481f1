/*
 * A generic RecyclerView adapter over a shared, mutable list: subclasses fill each row in convert,
 * while the base inflates either one fixed layout or, in multi-type mode, a layout looked up by
 * view type. View holders are built by reflection from the holder type named in the subclass's
 * generic superclass, with a plain BaseViewHolder as fallback. insert, add, addAll, remove and
 * setData change the list in place, register any new item types first, then notify the
 * RecyclerView. On each bind, row click and long-click handlers are attached when set, and child
 * clicks reach the child listener through the holder's adapter link set in onCreateViewHolder.
 */
package com.quarotro.wholesale.recyclerView;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.app.Application;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.bean.BaseMultiItemEntity;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

public abstract class BaseItemAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Read by ChildViewClickListener through getChildClickListener; while null, child clicks do
     * nothing.
     */
    private ChildClickListener childClickListener;

    /**
     * bindListeners reads these at bind time, so a listener set later only reaches rows bound
     * after that.
     */
    ItemClickListener itemClickListener;
    ItemLongClickListener itemLongClickListener;
    private Context context;
    private int layoutId;
    /**
     * Starts at 0, so row 0 counts as selected until selectPosition or setSelectedPosition changes
     * it.
     */
    private int selectedPosition = 0;
    /**
     * Maps an item type to the layout inflated for it; every put stores the type as its own value,
     * so the view type itself is inflated as a layout resource id. Only the multi-type constructor
     * creates it; it stays null for single-layout adapters.
     */
    private SparseIntArray itemTypeLayouts;
    private boolean multiType = false;

    //默认动画设置
    private boolean animationEnabled = false;
    /**
     * With firstOnly, a row animates only when its layout position is above lastAnimatedPosition.
     * Starting at -1 lets row 0 qualify, and scrolling back to earlier rows does not replay their
     * animation.
     */
    private boolean firstOnly = true;
    private int lastAnimatedPosition = -1;
    private int animationDuration = 1000;
    private TimeInterpolator interpolator = new LinearInterpolator();
    /**
     * When non-null, this takes precedence over defaultAnimation in addAnimation.
     */
    private AnimationProvider customAnimation;
    private AnimationProvider defaultAnimation;

    /**
     * The caller's list is stored by reference, not copied, and every mutator changes it in place,
     * so it must be non-null and modifiable.
     */
    public List<T> data;

    /**
     * A layoutId of 0 leaves the field at 0; the multi-type constructor relies on this path.
     */
    public BaseItemAdapter(int layoutId, List<T> data) {
        this.data = data;
        if (layoutId != 0) {
            this.layoutId = layoutId;
            multiType = false;
        }
    }

    /**
     * The caller's list is cast to List<T>, and each entity's type is registered so
     * onCreateViewHolder can resolve a layout for it.
     */
    protected BaseItemAdapter(List<BaseMultiItemEntity> data) {
        this(0, (List<T>) data);
        multiType = true;
        itemTypeLayouts = new SparseIntArray();
        for (BaseMultiItemEntity object : data) {
            itemTypeLayouts.put(object.getItemType(), object.getItemType());
        }
    }

    /**
     * A non-static inner class's constructor takes the enclosing instance first, so the lookup
     * uses the adapter's runtime class plus View; an inner holder declared in another class fails
     * that lookup. Every reflective failure is printed and yields null, which createBaseViewHolder
     * replaces with a plain holder.
     */
    private K createViewHolder(Class clazz, View view) {
        try {
            Constructor constructor;
            if (clazz.isMemberClass() && !Modifier.isStatic(clazz.getModifiers())) {
                constructor = clazz.getDeclaredConstructor(getClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            } else {
                constructor = clazz.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Scans the type arguments of clazz's generic superclass and returns the first BaseViewHolder
     * subtype, taking the raw type of a parameterized one. For example, FooAdapter extends
     * BaseItemAdapter<Foo, FooHolder> gives FooHolder. A non-parameterized superclass gives null.
     */
    private Class findViewHolderClass(Class clazz) {
        Type type = clazz.getGenericSuperclass();

        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type temp : types) {
                if (temp instanceof Class) {
                    if (BaseViewHolder.class.isAssignableFrom((Class) temp)) {
                        return (Class) temp;
                    }
                } else if (temp instanceof ParameterizedType) {
                    Type rawType = ((ParameterizedType) temp).getRawType();
                    if (rawType instanceof Class && BaseViewHolder.class.isAssignableFrom((Class) rawType)) {
                        return (Class) rawType;
                    }
                }
            }
        }

        return null;
    }

    private void startAnimator(Animator animator, int position) {
        animator.setDuration(animationDuration).start();
        animator.setInterpolator(interpolator);
    }

    /**
     * Uses customAnimation if set, otherwise defaultAnimation. Example with firstOnly: rows 0 to 5
     * attach, so lastAnimatedPosition is 5; when row 2 reappears, 2 > 5 fails and it is not
     * animated. With firstOnly off, every attach animates.
     */
    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (animationEnabled) {
            if (!firstOnly || holder.getLayoutPosition() > lastAnimatedPosition) {
                AnimationProvider provider = customAnimation == null ? defaultAnimation : customAnimation;
                for (Animator anim : provider.getAnimators(holder.itemView)) {
                    startAnimator(anim, holder.getLayoutPosition());
                }
                lastAnimatedPosition = holder.getLayoutPosition();
            }
        }
    }

    /**
     * Runs on every bind so the handlers always refer to this holder; a null holder is ignored.
     */
    private void bindListeners(BaseViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        View view = viewHolder.itemView;
        if (itemClickListener != null) {
            view.setOnClickListener(new HolderClickListener(this, view, viewHolder));
        }
        if (itemLongClickListener != null) {
            view.setOnLongClickListener(new HolderLongClickListener(this, view, viewHolder));
        }
    }

    /**
     * Registers the item's type when the adapter holds multiple item types.
     *
     * @param item item extends {@link BaseMultiItemEntity}
     */

    private void registerEntityType(T item) {
        // In multi-type mode every item must be a BaseMultiItemEntity, or the cast throws. A
        // lookup of 0 means the type is not registered yet, because SparseIntArray returns 0 for
        // missing keys.
        if (multiType) {
            int type = ((BaseMultiItemEntity) item).getItemType();
            if (getLayoutIdByType(type) == 0) {
                itemTypeLayouts.put(type, type);
            }
        }
    }

    private void registerEntityTypes(Collection<? extends T> data) {
        if (multiType) {
            // Applies the same rule to a whole collection; the cast goes through a raw Collection.
            for (BaseMultiItemEntity object : (Collection<BaseMultiItemEntity>) (Collection) data) {
                int type = object.getItemType();
                if (getLayoutIdByType(type) == 0) {
                    itemTypeLayouts.put(type, type);
                }
            }
        }
    }

    /**
     * Forces a full refresh when the list size equals difference: after adding into an empty list
     * (for example, addAll of 3 into an empty list leaves 3 == 3) or after a removal empties it
     * (difference 0). A null list counts as size 0.
     */
    private void notifyIfSizeMatches(int difference) {
        if ((data == null ? 0 : data.size()) == difference) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns 0 for an unregistered type.
     */
    private int getLayoutIdByType(int type) {
        return itemTypeLayouts.get(type);
    }

    /**
     * Walks from the runtime class up through its superclasses, so a holder type declared on an
     * intermediate generic adapter is still found.
     */
    protected K createBaseViewHolder(View view) {

        //从当前类开始查找
        Class temp = getClass();
        Class holderClass = null;
        //沿父类链向上查找声明的 viewHolder 类型
        while (holderClass == null && temp != null) {
            holderClass = findViewHolderClass(temp);
            temp = temp.getSuperclass();
        }
        K k;
        //未找到时使用默认的 viewHolder
        if (holderClass == null) {
            k = (K) new BaseViewHolder(view);
        } else {
            //实例化自定义的 viewHolder
            k = createViewHolder(holderClass, view);
        }

        //当 viewHolder 为空的时候， 获取默认的 viewHolder
        if (k == null) {
            k = (K) new BaseViewHolder(view);
        }

        //最终返回的 viewHolder
        return k;
    }

    /**
     * Inserts the specified object at the specified index in the list.
     *
     * @param position The index at which the object must be inserted.
     * @param item     The object to insert into the list.
     */
    public void insert(int position, T item) {
        // A position at or past the end appends through add. Types are registered before the
        // insert so the row's layout can be resolved when the RecyclerView creates it.
        if (position < data.size()) {
            registerEntityType(item);
            data.add(position, item);
            notifyItemInserted(position);
            notifyIfSizeMatches(1);
        } else {
            add(item);
        }
    }

    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    @Override
    public void onBindViewHolder(K viewHolder, int position) {

        T item = null;
        // An out-of-range position passes a null item to convert, so convert must tolerate null.
        if (position >= 0 && position < data.size()) {
            item = data.get(position);
        }

        //在这里统一设置相关view里面的内容，参数为 baseViewHolder、当前的 item 数据和位置
        convert(viewHolder, item, position);

        //绑定 item  点击和长按事件
        bindListeners(viewHolder);
    }

    /**
     * Implement this method and use the view holder to adapt the view to the given item.
     *
     * @param viewHolder A fully initialized view holder.
     * @param item       The item that needs to be displayed.
     * @param position   The position of the item.
     */
    protected abstract void convert(K viewHolder, T item, final int position);

    /**
     * Adds the specified object at the end of the array.
     *
     * @param item The object to add at the end of the array.
     */
    public void add(T item) {
        // The new item's index is size - 1 after the append.
        registerEntityType(item);
        data.add(item);
        notifyItemInserted(data.size() - 1);
        notifyIfSizeMatches(1);
    }

    /**
     * Adds the specified Collection at the end of the array.
     *
     * @param newData The Collection to add at the end of the array.
     */
    public void addAll(Collection<? extends T> newData) {
        registerEntityTypes(newData);
        data.addAll(newData);
        // The inserted range starts at the new size minus the added count: 5 items plus 3 gives a
        // range starting at 5 with count 3.
        notifyItemRangeInserted(data.size() - newData.size(), newData.size());
        notifyIfSizeMatches(newData.size());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The item shown at position, or null for a position outside the list.
     */
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /**
     * Removes the specified object from the array.
     *
     * @param index The object index to remove from the array.
     */
    public void remove(int index) {
        // After a removal, the rows from index onward are rebound so convert sees their shifted
        // positions. Example: 6 items, remove 2, leaves 5, and the change range is 2 to 4 (count
        // 3).
        if (index < data.size()) {
            data.remove(index);
            notifyItemRemoved(index);
            notifyIfSizeMatches(0);
            notifyItemRangeChanged(index, data.size() - index);
        }
    }

    /**
     * Replace the current data with the new provided data.
     *
     * @param newData The new data to set this adapter to.
     */
    public void setData(Collection<? extends T> newData) {
        // Null or empty input clears the shared list. When the caller passes this adapter's own
        // list, clear and copy are skipped, because clearing first would empty the source before
        // addAll.
        if (newData == null || newData.size() == 0) {
            data.clear();
            notifyDataSetChanged();
            return;
        }
        if (newData != data) {
            registerEntityTypes(newData);
            data.clear();
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    /**
     * Null until the first onCreateViewHolder call captures the parent's context.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Rebinds the new row and then the old one. For example, moving from 2 to 5 refreshes rows 5
     * and 2. A negative old value, set through setSelectedPosition, skips the old refresh.
     */
    public void selectPosition(int position) {
        if (selectedPosition != position) {
            int last = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
            if (last >= 0) {
                notifyItemChanged(last);
            }
        }
    }

    ChildClickListener getChildClickListener() {
        return childClickListener;
    }

    /**
     * Sets the selected position without refreshing any item.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * Callable only on a multi-type adapter, since only that constructor creates the registry.
     */
    public void registerItemType(int type) {
        this.itemTypeLayouts.put(type, type);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here so getContext works in convert and elsewhere afterwards.
        context = parent.getContext();
        Application application = (Application) context.getApplicationContext();

        View savedView = null;
        if (multiType) {
            savedView = LayoutInflater.from(context).inflate(getLayoutIdByType(viewType), parent, false);
        } else {
            savedView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        final K baseViewHolder = createBaseViewHolder(savedView);
        // Links the holder to this adapter so ChildViewClickListener can reach the child listener,
        // and hands over the application context.
        baseViewHolder.attach(this, application);
        return baseViewHolder;
    }

    /**
     * Supplies the animators started on a row's view each time addAnimation accepts it.
     */
    public interface AnimationProvider {
        Animator[] getAnimators(View view);
    }

    public interface ChildClickListener {
        void onItemChildClick(BaseItemAdapter adapter, View view, int position);
    }

    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(View v, int position);
    }
}
