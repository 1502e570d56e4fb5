/*
 * Turns profile data into display text and image resources: age plus gender-specific attribute
 * labels, joined character labels, and VIP badge drawables. The UserInfoOpen and PublishContent
 * overloads apply the same rules to two bean types. Age always comes first, followed by car and
 * yearly income for BOY, or weight and height for GIRL, and nothing more for other genders.
 * Character labels arrive as JSON arrays of strings and are parsed through JsonUtil with a Gson
 * TypeToken. vipGradeToRes picks the badge set by gender and maps grades outside 0 to 10 to the
 * grade-0 badge.
 */
package com.garbenor.kuaiji.util;

import com.google.gson.reflect.TypeToken;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.util.DateUtil;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class UserInfoConvertUtil {
    public static String converInfoLabel(UserInfoOpen userInfoOpen){
        String retLabel = "";
        // Age comes from DateUtil.getAge on the stored birthday, and the trailing separator is
        // added before the gender switch, so an unknown gender yields a string that ends in " / ",
        // e.g. "25岁 / ".
        retLabel += DateUtil.getAge(userInfoOpen.getBirthday()) + "岁 / ";

        GenderEnum genderEnum = GenderEnum.getByValue(userInfoOpen.getGender());
        switch (genderEnum ){
            case BOY:
                // Values are joined by string concatenation, so a null car or income appears as
                // the text "null".
                retLabel += userInfoOpen.getCar() + " / " + userInfoOpen.getIncomeYear();
                break;
            case GIRL:
                // For a GIRL aged 25 with weight 50 and height 165 the result is "25岁 / 50kg /
                // 165cm".
                retLabel += userInfoOpen.getWeight() + "kg / " + userInfoOpen.getHeight() + "cm";
                break;
        }
        return retLabel;
    }

    public static List<String> converInfoLabelToList(UserInfoOpen userInfoOpen){
        List<String> labelList = new ArrayList<>();
        // The list form holds the same values as separate entries without the " / " separators.
        labelList.add(DateUtil.getAge(userInfoOpen.getBirthday())+"岁");
        GenderEnum genderEnum = GenderEnum.getByValue(userInfoOpen.getGender());
        // Genders other than BOY and GIRL leave the list with only the age entry.
        switch (genderEnum) {
            case BOY:
                // getCar is added unchanged, so a null car becomes a null entry, while income gets
                // the 收入 prefix.
                labelList.add(userInfoOpen.getCar());
                labelList.add("收入" + userInfoOpen.getIncomeYear() );
                break;
            case GIRL:
                labelList.add(userInfoOpen.getWeight() + "kg");
                labelList.add(userInfoOpen.getHeight() + "cm");
                break;
        }
        return labelList;
    }

    /**
     * Mirrors the UserInfoOpen overload field for field, reading the same attributes from a
     * PublishContent.
     */
    public static String converInfoLabel(PublishContent publishContent){
        String retLabel = "";
        retLabel += DateUtil.getAge(publishContent.getBirthday()) + "岁 / ";

        GenderEnum genderEnum = GenderEnum.getByValue(publishContent.getGender());
        switch (genderEnum ){
            case BOY:
                retLabel += publishContent.getCar() + " / " + publishContent.getIncomeYear();
                break;
            case GIRL:
                retLabel += publishContent.getWeight() + "kg / " + publishContent.getHeight() + "cm";
                break;
        }
        return retLabel;
    }

    /**
     * Same entries and ordering as the UserInfoOpen list overload, read from a PublishContent.
     */
    public static List<String> converInfoLabelToList(PublishContent publishContent){
        List<String> labelList = new ArrayList<>();
        labelList.add(DateUtil.getAge(publishContent.getBirthday())+"岁");
        GenderEnum genderEnum = GenderEnum.getByValue(publishContent.getGender());
        switch (genderEnum) {
            case BOY:
                labelList.add(publishContent.getCar());
                labelList.add("收入" + publishContent.getIncomeYear());
                break;
            case GIRL:
                labelList.add(publishContent.getWeight() + "kg");
                labelList.add(publishContent.getHeight() + "cm");
                break;
        }
        return labelList;
    }

    /**
     * 解析JSON字符串列表，用separator连接成一个字符串; 最后一个不加separator。
     */
    public static String convertCharacterLabel(String src, String separator){
        // If parsing yields null, the builder stays empty and the method returns an empty string.
        List<String> labelList = JsonUtil.fromJson(src, new TypeToken<List<String>>(){}.getType());

        StringBuilder sb = new StringBuilder();
        if (labelList != null) {
            for (int i = 0; i < labelList.size(); i++) {
                // The separator goes after every element but the last; ["a","b","c"] with ", "
                // gives "a, b, c", and a one-element list gives just that element.
                if (i!= labelList.size()-1) {
                    sb.append(labelList.get(i));
                    sb.append(separator);
                }else{
                    sb.append(labelList.get(i));
                }
            }
        }
        return sb.toString();
    }

    public static List<String> convertCharacterLabelToList(String src, String separator){
        // An empty src returns a new empty list; otherwise the method returns whatever the parser
        // returns.
        if(StringUtil.empty(src)){
            return new ArrayList<>();
        }
        return JsonUtil.fromJson(src, new TypeToken<List<String>>(){}.getType());
    }
    public static List<String> convertCharacterLabel(UserInfo userInfo){
        List<String> labelList = JsonUtil.fromJson(userInfo.getCharacterLabel(), new TypeToken<List<String>>(){}.getType());
        // Unlike the String overloads, this one never returns null: a null parse result is
        // replaced by an empty list.
        if(labelList == null){
            labelList = new ArrayList<>();
        }
        return labelList;
    }

    public static int vipGradeToRes(GenderEnum genderEnum, int vipGrade){
        int res;
        // GIRL selects the man_ drawables, while every other gender, UNKNWON included, selects the
        // female_ drawables.
        if(genderEnum == GenderEnum.GIRL){
            switch (vipGrade){
                case 0:
                    res = R.mipmap.man_0;
                    break;
                case 1:
                    res = R.mipmap.man_1;
                    break;
                case 2:
                    res = R.mipmap.man_2;
                    break;
                case 3:
                    res = R.mipmap.man_3;
                    break;
                case 4:
                    res = R.mipmap.man_4;
                    break;
                case 5:
                    res = R.mipmap.man_5;
                    break;
                case 6:
                    res = R.mipmap.man_6;
                    break;
                case 7:
                    res = R.mipmap.man_7;
                    break;
                case 8:
                    res = R.mipmap.man_8;
                    break;
                case 9:
                    res = R.mipmap.man_9;
                    break;
                case 10:
                    res = R.mipmap.man_10;
                    break;
                // Grades outside 0 to 10, e.g. -1 or 11, fall back to the grade-0 drawable.
                default:
                    res = R.mipmap.man_0;
                    break;
            }
        }else{
            switch (vipGrade){
                case 0:
                    res = R.mipmap.female_0;
                    break;
                case 1:
                    res = R.mipmap.female_1;
                    break;
                case 2:
                    res = R.mipmap.female_2;
                    break;
                case 3:
                    res = R.mipmap.female_3;
                    break;
                case 4:
                    res = R.mipmap.female_4;
                    break;
                case 5:
                    res = R.mipmap.female_5;
                    break;
                case 6:
                    res = R.mipmap.female_6;
                    break;
                case 7:
                    res = R.mipmap.female_7;
                    break;
                case 8:
                    res = R.mipmap.female_8;
                    break;
                case 9:
                    res = R.mipmap.female_9;
                    break;
                case 10:
                    res = R.mipmap.female_10;
                    break;
                default:
                    // As in the GIRL branch, grades outside 0 to 10 fall back to grade 0.
                    res = R.mipmap.female_0;
                    break;
            }
        }
        return res;
    }

}
