/*
 * Adapter that lays out an ordered map of sections one after another, skipping hidden ones. It
 * maps each flat position to a section and a row kind by walking the visible sections and adding
 * up their row counts. Each tag gets a block of five view types the first time it is added, and
 * the offset inside the block says whether a row is a header, footer, item, loading or failed row.
 * onCreateViewHolder finds the block again to inflate the right layout, and onBindViewHolder
 * repeats the walk to hand the holder to the section's matching bind method.
 */
package com.priroren.stock.ui.component.lrecyclerview.section;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Adapter made of {@link Section}s, each kept under a tag. Every section gets its own five view
 * types (header, footer, item, loading, failed).
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are offsets within a section's block, not view types on their own.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_FOOTER = 1;
    public static final int VIEW_TYPE_ITEM_LOADED = 2;
    public static final int VIEW_TYPE_LOADING = 3;
    public static final int VIEW_TYPE_FAILED = 4;
    private static final int VIEW_TYPE_QTY = 5;

    private LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    private final LinkedHashMap<String, Integer> sectionViewTypeNumbers = new LinkedHashMap<>();
    /**
     * Start of the next free block; it only grows, so the numbers of removed tags are never given
     * to other tags.
     */
    private int viewTypeCount = 0;

    public String addSection(Section section) {
        // A random tag gives each section added this way its own block.
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    public void addSection(String tag, Section section) {
        // An existing tag keeps its place in the order and its view types; only the section is
        // replaced.
        sections.put(tag, section);
        if (!sectionViewTypeNumbers.containsKey(tag)) {
            sectionViewTypeNumbers.put(tag, viewTypeCount);
            viewTypeCount += VIEW_TYPE_QTY;
        }
    }

    /** Adds the section before all others. */
    public void addSectionFirst(String tag, Section section) {
        // Rebuilt because a LinkedHashMap cannot insert at the front; an existing entry with the
        // same tag is dropped from its old place.
        LinkedHashMap<String, Section> ordered = new LinkedHashMap<>();
        ordered.put(tag, section);
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            if (!entry.getKey().equals(tag)) {
                ordered.put(entry.getKey(), entry.getValue());
            }
        }
        sections = ordered;
        if (!sectionViewTypeNumbers.containsKey(tag)) {
            sectionViewTypeNumbers.put(tag, viewTypeCount);
            viewTypeCount += VIEW_TYPE_QTY;
        }
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    public void removeSection(String tag) {
        // The tag keeps its view type block, so adding it again reuses the same numbers.
        sections.remove(tag);
    }

    public void removeAllSections() {
        sections.clear();
    }

    public LinkedHashMap<String, Section> getSectionsMap() {
        return sections;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            if (section.isVisible()) {
                count += section.getSectionItemsTotal();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int currentPos = 0;
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            Section section = entry.getValue();
            if (!section.isVisible()) {
                continue;
            }
            int sectionTotal = section.getSectionItemsTotal();
            // Example: section A with a header and 3 items takes rows 0 to 3 and block 0; section
            // B, loading with a header, takes rows 4 and 5 and block 5, so row 5 gives 5 + 3 = 8.
            if (position >= currentPos && position <= currentPos + sectionTotal - 1) {
                int viewType = sectionViewTypeNumbers.get(entry.getKey());
                if (section.hasHeader() && position == currentPos) {
                    return viewType + VIEW_TYPE_HEADER;
                }
                if (section.hasFooter() && position == currentPos + sectionTotal - 1) {
                    return viewType + VIEW_TYPE_FOOTER;
                }
                // Any other row is the body: a single loading or failed row, or an item when
                // loaded.
                switch (section.getState()) {
                    case LOADING:
                        return viewType + VIEW_TYPE_LOADING;
                    case FAILED:
                        return viewType + VIEW_TYPE_FAILED;
                    default:
                        return viewType + VIEW_TYPE_ITEM_LOADED;
                }
            }
            currentPos += sectionTotal;
        }
        // Thrown for negative positions and for positions past the last visible row.
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** The kind of row at the position: one of the VIEW_TYPE_ constants. */
    public int getSectionItemViewType(int position) {
        // Blocks start at multiples of five, so the remainder is the offset: 8 % 5 gives 3,
        // VIEW_TYPE_LOADING.
        return getItemViewType(position) % VIEW_TYPE_QTY;
    }

    /** The section that holds the row at the position. */
    public Section getSectionForPosition(int position) {
        int currentPos = 0;
        for (Section section : sections.values()) {
            if (!section.isVisible()) {
                continue;
            }
            int sectionTotal = section.getSectionItemsTotal();
            if (position >= currentPos && position <= currentPos + sectionTotal - 1) {
                return section;
            }
            currentPos += sectionTotal;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** The position of the row among the items of its section. */
    public int getPositionInSection(int position) {
        int currentPos = 0;
        for (Section section : sections.values()) {
            if (!section.isVisible()) {
                continue;
            }
            int sectionTotal = section.getSectionItemsTotal();
            if (position >= currentPos && position <= currentPos + sectionTotal - 1) {
                // Example: row 2 of a section that starts at row 0 with a header is item 1.
                return position - currentPos - (section.hasHeader() ? 1 : 0);
            }
            currentPos += sectionTotal;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Finds the block that holds the view type; the section is looked up by tag at the time
        // the holder is created.
        for (Map.Entry<String, Integer> entry : sectionViewTypeNumbers.entrySet()) {
            if (viewType >= entry.getValue() && viewType < entry.getValue() + VIEW_TYPE_QTY) {
                Section section = sections.get(entry.getKey());
                int sectionViewType = viewType - entry.getValue();
                switch (sectionViewType) {
                    case VIEW_TYPE_HEADER:
                        return section.getHeaderViewHolder(inflate(section.getHeaderResourceId(), parent));
                    case VIEW_TYPE_FOOTER:
                        return section.getFooterViewHolder(inflate(section.getFooterResourceId(), parent));
                    case VIEW_TYPE_LOADING:
                        return section.getLoadingViewHolder(inflate(section.getLoadingResourceId(), parent));
                    case VIEW_TYPE_FAILED:
                        return section.getFailedViewHolder(inflate(section.getFailedResourceId(), parent));
                    default:
                        return section.getItemViewHolder(inflate(section.getItemResourceId(), parent));
                }
            }
        }
        throw new IllegalArgumentException("Invalid viewType " + viewType);
    }

    private View inflate(Integer layoutResourceId, ViewGroup parent) {
        if (layoutResourceId == null || layoutResourceId == 0) {
            // With no layout id a bare View stands in, so a section without, say, a loading layout
            // still gets a row.
            return new View(parent.getContext());
        }
        // attachToRoot is false: the parent only supplies layout parameters, and RecyclerView adds
        // the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int currentPos = 0;
        // Iterates over a copy, so a bind method that adds or removes sections does not break the
        // loop with a ConcurrentModificationException.
        for (Section section : new ArrayList<>(sections.values())) {
            if (!section.isVisible()) {
                continue;
            }
            int sectionTotal = section.getSectionItemsTotal();
            if (position >= currentPos && position <= currentPos + sectionTotal - 1) {
                if (section.hasHeader() && position == currentPos) {
                    section.onBindHeaderViewHolder(holder);
                    return;
                }
                if (section.hasFooter() && position == currentPos + sectionTotal - 1) {
                    section.onBindFooterViewHolder(holder);
                    return;
                }
                switch (section.getState()) {
                    case LOADING:
                        section.onBindLoadingViewHolder(holder);
                        break;
                    case FAILED:
                        section.onBindFailedViewHolder(holder);
                        break;
                    default:
                        // getPositionInSection walks the sections again to turn the flat position
                        // into the item index.
                        section.onBindItemViewHolder(holder, getPositionInSection(position));
                        break;
                }
                return;
            }
            currentPos += sectionTotal;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** Holder of a row that binds nothing. */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
