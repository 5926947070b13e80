package com.valmeren.teacher.lesson.bean;

public class BannerParamsBean {
    /**
     * typeId : 1
     * typeName : 乐考教程
     * groupId : 2
     * groupName : 第二册
     * bookId : 2
     * bookName : 第二册1
     */

    public int typeId;
    /**
     * The sample values in the comment above show a type, group and book hierarchy, each level
     * with its own id and name.
     */
    public String typeName;
    public int groupId;
    public String groupName;
    public int bookId;
    public String bookName;
}
