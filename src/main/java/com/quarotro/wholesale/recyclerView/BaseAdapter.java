/*
 * RecyclerView adapter base that keeps a data list, inflates one layout or one layout per item
 * type, builds view holders by reflection and wires item and child click listeners before handing
 * each row to the subclass's convert. In multi-type mode each item type number doubles as the
 * layout resource id, registered in typeLayouts by the entity-list constructor, addData and
 * addItemType. The holder class comes from the generic type arguments of the adapter's class
 * chain, with BaseViewHolder as the fallback. Listener fields are package-visible and are read by
 * the separate listener classes at click time.
 */
package com.quarotro.wholesale.recyclerView;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.bean.BaseMultiItemEntity;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Starts at 0, so row 0 counts as selected until setSelectedPosition or
     * setSelectedPositionSilently changes it.
     */
    private int selectedPosition = 0;
    OnItemLongClickListener itemLongClickListener;
    private boolean multiType;
    OnItemChildLongClickListener childLongClickListener;
    private SparseIntArray typeLayouts;
    public List<T> data;
    private Context context;
    private int layoutId;
    /**
     * Ids of child views that get click listeners in bindItemListeners; the LinkedHashSet drops
     * duplicate ids and keeps the order they were added in.
     */
    private final LinkedHashSet<Integer> childClickIds = new LinkedHashSet();
    private final LinkedHashSet<Integer> childLongClickIds = new LinkedHashSet();
    OnItemClickListener itemClickListener;
    OnItemChildClickListener childClickListener;

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseAdapter<?, ?> adapter, View view, int i);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseAdapter<?, ?> adapter, View view, int i);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int i);
    }

    public BaseAdapter(int i, List<T> list) {
        this.multiType = false;
        this.data = list;
        this.layoutId = i;
    }

    /**
     * Maps each item's type to itself, so the type value is the layout id that onCreateViewHolder
     * inflates; duplicate types just overwrite the same entry.
     */
    public BaseAdapter(List<BaseMultiItemEntity> list) {
        this.multiType = true;
        this.data = (List<T>) list;
        this.typeLayouts = new SparseIntArray();
        for (BaseMultiItemEntity baseMultiItemEntity : list) {
            this.typeLayouts.put(baseMultiItemEntity.getItemType(), baseMultiItemEntity.getItemType());
        }
    }

    // Inner (non-static) holder classes take the enclosing instance as first constructor argument
    private VH instantiateViewHolder(Class<?> cls, View view) {
        try {
            Constructor<?> constructor;
            if (!cls.isMemberClass() || Modifier.isStatic(cls.getModifiers())) {
                constructor = cls.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (VH) constructor.newInstance(view);
            } else {
                // The enclosing parameter is looked up as the adapter's runtime class, so the
                // holder constructor's first parameter type must match that class exactly.
                constructor = cls.getDeclaredConstructor(getClass(), View.class);
                constructor.setAccessible(true);
                return (VH) constructor.newInstance(this, view);
            }
        } catch (NoSuchMethodException e) {
            // Any reflection failure yields null, which createDefaultViewHolder replaces with a
            // plain BaseViewHolder.
            e.printStackTrace();
            return null;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        } catch (InstantiationException e) {
            e.printStackTrace();
            return null;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Looks only at the direct generic superclass of cls and returns the first type argument that
     * is a BaseViewHolder subtype, using the raw class of a parameterised argument; for example,
     * for extends BaseAdapter<String, ItemHolder> it returns ItemHolder.
     */
    private Class<?> findGenericViewHolderClass(Class<?> cls) {
        Type genericSuperclass = cls.getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            for (Type type : ((ParameterizedType) genericSuperclass).getActualTypeArguments()) {
                if (type instanceof Class) {
                    Class<?> typeClass = (Class) type;
                    if (BaseViewHolder.class.isAssignableFrom(typeClass)) {
                        return typeClass;
                    }
                } else if (type instanceof ParameterizedType) {
                    Type rawType = ((ParameterizedType) type).getRawType();
                    if (rawType instanceof Class) {
                        Class<?> rawClass = (Class) rawType;
                        if (BaseViewHolder.class.isAssignableFrom(rawClass)) {
                            return rawClass;
                        }
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Listeners capture the bind-time position i, so a click reports the position the row had when
     * last bound rather than its current adapter position.
     */
    private void bindItemListeners(VH vh, int i) {
        if (vh == null) {
            return;
        }
        View view = vh.itemView;
        if (this.itemClickListener != null) {
            view.setOnClickListener(new ItemClickListener(this, view, i));
        }
        if (this.itemLongClickListener != null) {
            view.setOnLongClickListener(new ItemLongClickListener(this, view, i));
        }
        if (this.childClickListener != null) {
            Iterator<Integer> it = this.childClickIds.iterator();
            while (it.hasNext()) {
                View childView = view.findViewById(it.next().intValue());
                if (childView != null) {
                    // Child views are made clickable before the listener is set; ids not found in
                    // this row's layout are skipped.
                    if (!childView.isClickable()) {
                        childView.setClickable(true);
                    }
                    childView.setOnClickListener(new ChildClickListener(this, vh, i));
                } else {
                    continue;
                }
            }
        }
        if (this.childLongClickListener != null) {
            Iterator<Integer> it = this.childLongClickIds.iterator();
            while (it.hasNext()) {
                View childView = view.findViewById(it.next().intValue());
                if (childView != null) {
                    if (!childView.isLongClickable()) {
                        childView.setLongClickable(true);
                    }
                    childView.setOnLongClickListener(new ChildLongClickListener(this, vh, i));
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * In multi-type mode, adds each new item's type as its own layout id when it is not yet
     * present (SparseIntArray returns 0 for missing keys); types already registered are left
     * alone.
     */
    private void registerItemTypes(Collection<? extends T> collection) {
        if (this.multiType) {
            for (BaseMultiItemEntity baseMultiItemEntity : (Collection<BaseMultiItemEntity>) (Collection) collection) {
                int itemType = baseMultiItemEntity.getItemType();
                if (getLayoutIdForType(itemType) == 0) {
                    this.typeLayouts.put(itemType, itemType);
                }
            }
        }
    }

    /**
     * Triggers a full refresh only when the list size equals the count just added, that is when
     * the list was empty before: adding 2 items to an empty list gives size 2 == 2.
     */
    private void notifyIfAllLoaded(int i) {
        List<T> list = this.data;
        if ((list == null ? 0 : list.size()) == i) {
            notifyDataSetChanged();
        }
    }

    private int getLayoutIdForType(int i) {
        return this.typeLayouts.get(i);
    }

    /**
     * Walks from the runtime class up its superclasses until one declares a view holder type
     * argument; if none is found, or instantiation fails, a plain BaseViewHolder is used.
     */
    protected VH createDefaultViewHolder(View view) {
        Class cls = getClass();
        Class<?> holderClass = null;
        while (holderClass == null && cls != null) {
            holderClass = findGenericViewHolderClass(cls);
            cls = cls.getSuperclass();
        }
        VH vh = holderClass == null ? (VH) new BaseViewHolder(view) : instantiateViewHolder(holderClass, view);
        return vh == null ? (VH) new BaseViewHolder(view) : vh;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.childClickListener = onItemChildClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        bindItemListeners(vh, i);
        T t = null;
        // Positions outside the data list reach convert with a null item, so subclasses must cope
        // with null.
        if (i >= 0 && i < this.data.size()) {
            t = this.data.get(i);
        }
        convert(vh, t, i);
    }

    protected void convertChild(VH vh, View view, int i) {
    }

    protected abstract void convert(VH vh, T t, int i);

    public void addData(Collection<? extends T> collection) {
        registerItemTypes(collection);
        this.data.addAll(collection);
        // The inserted range starts at the old size: with 3 items and 2 added, the size becomes 5
        // and items 3 and 4 are reported inserted.
        notifyItemRangeInserted(this.data.size() - collection.size(), collection.size());
        notifyIfAllLoaded(collection.size());
    }

    public void addChildClickViewIds(int... iArr) {
        for (int i : iArr) {
            this.childClickIds.add(Integer.valueOf(i));
        }
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Both the new row and the previous one are re-notified so each can redraw its selected state;
     * a negative old position is skipped, and an unchanged position causes no notification.
     */
    public void setSelectedPosition(int position) {
        int oldPosition = this.selectedPosition;
        if (oldPosition != position) {
            this.selectedPosition = position;
            notifyItemChanged(position);
            if (oldPosition >= 0) {
                notifyItemChanged(oldPosition);
            }
        }
    }

    protected void convertChildLong(VH vh, View view, int i) {
    }

    /**
     * Null until the first onCreateViewHolder call stores the parent's context.
     */
    public Context getContext() {
        return this.context;
    }

    /**
     * Changes the selection without notifying, so no row redraws until the caller refreshes the
     * adapter.
     */
    public void setSelectedPositionSilently(int i) {
        this.selectedPosition = i;
    }

    /**
     * Only valid on adapters built with the entity-list constructor, as that is where typeLayouts
     * is created.
     */
    public void addItemType(int i) {
        this.typeLayouts.put(i, i);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        this.context = context;
        // Multi-type mode inflates the layout registered for the view type, which is the type
        // number itself; an unregistered type gives 0 as the layout id.
        View inflate = LayoutInflater.from(context).inflate(this.multiType ? getLayoutIdForType(i) : this.layoutId, viewGroup, false);
        return createDefaultViewHolder(inflate);
    }
}
