/*
 * Holds one member disease record and a list of inspection groups. The disease record nests a
 * family member record (name, sex, age, creation time, user id), a list of question strings and an
 * otherPics string; each inspection group nests its own list of items with name, value, reference
 * range and unit strings. All levels implement Serializable and are read-only, so the tree is
 * filled only from outside.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

public class ZZYSUserDescBean implements Serializable {

    private MemberDiseaseInfoBean memberDiseaseInfo;
    /**
     * Each element of this list holds another list under the same name, so reading one item takes
     * two steps: getMembersInspectionInfoList on this bean, then again on the element.
     */
    private List<MembersInspectionInfoListBean> membersInspectionInfoList;

    public MemberDiseaseInfoBean getMemberDiseaseInfo() {
        return memberDiseaseInfo;
    }

    public List<MembersInspectionInfoListBean> getMembersInspectionInfoList() {
        return membersInspectionInfoList;
    }

    public static class MemberDiseaseInfoBean implements Serializable {

        private FamilyMembersBean familyMembers;
        private List<String> questionList;
        /**
         * otherPics is a single string, not a list; splitting it is left to the caller.
         */
        private String otherPics;

        public FamilyMembersBean getFamilyMembers() {
            return familyMembers;
        }

        public List<String> getQuestionList() {
            return questionList;
        }

        public String getOtherPics() {
            return otherPics;
        }

        public static class FamilyMembersBean implements Serializable {

            private String realName;
            private String sex;
            /**
             * age is stored as a string, so numeric comparisons need parsing.
             */
            private String age;
            private String createTime;
            private String userId;

            public String getRealName() {
                return realName;
            }

            public String getSex() {
                return sex;
            }

            public String getAge() {
                return age;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUserId() {
                return userId;
            }
        }
    }

    public static class MembersInspectionInfoListBean implements Serializable {

        private List<MemberDisea> membersInspectionInfoList;

        public List<MemberDisea> getMembersInspectionInfoList() {
            return membersInspectionInfoList;
        }

        /**
         * Must stay Serializable along with its enclosing types, or serializing the bean throws
         * NotSerializableException.
         */
        public static class MemberDisea implements Serializable {

            private String itemName;
            /**
             * valueStr and referenceRanges are both text; checking a value against its range means
             * parsing the value and the range bounds.
             */
            private String valueStr;
            private String referenceRanges;
            private String itemUnit;

            public String getItemName() {
                return itemName;
            }

            public String getValueStr() {
                return valueStr;
            }

            public String getReferenceRanges() {
                return referenceRanges;
            }

            public String getItemUnit() {
                return itemUnit;
            }
        }
    }
}
