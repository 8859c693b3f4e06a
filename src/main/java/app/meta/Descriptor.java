/*
 * Interface giving a Class, an Endpoint array and a parent Descriptor.
 */
package app.meta;

import model.Endpoint;

public interface Descriptor {
    // 获取类型
    Class<?> getType();
    
    // 获取字段定义
    Endpoint[] getFields();
    
    // 获取父描述符
    Descriptor getParent();
}
