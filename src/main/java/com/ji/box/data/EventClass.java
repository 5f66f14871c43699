/*
 * Event types posted on the default EventBus; AddPasswordFragment posts type 1 after saving a
 * password.
 */
package com.ji.box.data;

/**
 * EventBus 事件
 */
public class EventClass {
    /**
     * 首页数据刷新：0 分类变化，其他 密码变化
     */
    public static class IndexDataEvent {
        public int eventType;

        public IndexDataEvent(int eventType) {
            this.eventType = eventType;
        }
    }
}
