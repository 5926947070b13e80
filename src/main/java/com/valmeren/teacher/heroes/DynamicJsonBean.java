/*
 * Plain data holder with a getter and setter per field and no validation or derived values. Each
 * getter returns what its setter last stored; int fields start at 0 and String fields at null
 * until set.
 */
package com.valmeren.teacher.heroes;

public class DynamicJsonBean {

    private int permissionType;
    private int myOrder;
    private int courseTypeId;
    private int teacherGrade;
    private int homeworkGrade;
    private String songName;
    /**
     * songId is an int here, so comparing it with a String id needs an explicit conversion.
     */
    private int songId;
    private String rankName;
    /**
     * rankSort is held as a String, so ordering by this value compares text unless the caller
     * parses it first, e.g. "10" sorts before "9".
     */
    private String rankSort;
    private String levelName;

    public int getPermissionType() {
        return permissionType;
    }

    public void setPermissionType(int permissionType) {
        this.permissionType = permissionType;
    }

    public int getMyOrder() {
        return myOrder;
    }

    public void setMyOrder(int myOrder) {
        this.myOrder = myOrder;
    }

    public int getCourseTypeId() {
        return courseTypeId;
    }

    public void setCourseTypeId(int courseTypeId) {
        this.courseTypeId = courseTypeId;
    }

    public int getTeacherGrade() {
        return teacherGrade;
    }

    public void setTeacherGrade(int teacherGrade) {
        this.teacherGrade = teacherGrade;
    }

    public int getHomeworkGrade() {
        return homeworkGrade;
    }

    public void setHomeworkGrade(int homeworkGrade) {
        this.homeworkGrade = homeworkGrade;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public int getSongId() {
        return songId;
    }

    public void setSongId(int songId) {
        this.songId = songId;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getRankSort() {
        return rankSort;
    }

    public void setRankSort(String rankSort) {
        this.rankSort = rankSort;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
