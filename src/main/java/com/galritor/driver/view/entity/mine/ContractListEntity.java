/*
 * Holds only the static nested ContractDtosBean. The outer class has no fields of its own.
 */
package com.galritor.driver.view.entity.mine;

public class ContractListEntity {

    /**
     * One contract entry with image, title, type and end time.
     */
    public static class ContractDtosBean {
        private String image;
        private String title;
        private String type;
        /**
         * The end time is kept as an unparsed String.
         */
        private String endTime;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
