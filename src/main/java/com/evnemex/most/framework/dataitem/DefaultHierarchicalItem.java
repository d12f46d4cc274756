package com.evnemex.most.framework.dataitem;

/**
 * 트리 구조를 사용하기 위한 HierarchicalItem.
 */
public class DefaultHierarchicalItem extends DataItem implements IHierarchicalItem {

    private static final long serialVersionUID = 1L;
    
    /**
     * All tree values start at 0. Nothing here checks that they agree with other items.
     */
    private int parentKey = 0;
    private int groupKey = 0;
    private int thread = 0;
    private int depth = 0;


    public DefaultHierarchicalItem() {
        super();
    }

    /**
     * @return Returns the parentKey.
     */
    public int getParentKey() {
        return parentKey;
    }

    /**
     * @param parentKey The parentKey to set.
     */
    public void setParentKey(int parentKey) {
        this.parentKey = parentKey;
    }

    /**
     * @return Returns the groupKey.
     */
    public int getGroupKey() {
        return groupKey;
    }

    /**
     * @param groupKey The groupKey to set.
     */
    public void setGroupKey(int groupKey) {
        this.groupKey = groupKey;
    }

    /**
     * @return Returns the thread.
     */
    public int getThread() {
        return thread;
    }

    /**
     * @param thread The thread to set.
     */
    public void setThread(int thread) {
        this.thread = thread;
    }

    /**
     * @return Returns the depth.
     */
    public int getDepth() {
        return depth;
    }

    /**
     * @param depth The depth to set.
     */
    public void setDepth(int depth) {
        this.depth = depth;
    }

}
