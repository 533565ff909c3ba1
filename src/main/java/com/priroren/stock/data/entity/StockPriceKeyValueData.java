/*
 * Pairs an int type with a price string and, when the string parses, its double value, and builds
 * a labelled text from them.
 */
package com.priroren.stock.data.entity;

import android.text.TextUtils;

public class StockPriceKeyValueData {

   public StockPriceKeyValueData(int type, String price) {
      this.type = type;
      this.priceStr = price;
      try {
         // Null becomes the text "null", which is not empty, so parseDouble runs and throws, and
         // the generic catch leaves price at 0.0. Empty or non-numeric strings also leave it at
         // 0.0.
         if (!TextUtils.isEmpty(String.valueOf(price))) {
            this.price = Double.parseDouble(price);
         }
      } catch (NumberFormatException e) {
         e.printStackTrace();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public StockPriceKeyValueData() {
   }

   public double price;
   public String priceStr;

   /**
    * Types 0 to 3 prefix fixed Chinese labels for low, average, high and current price; any other
    * type returns "".
    */
   public String desc() {
      String desc = "";
      switch (type) {
         case 0:
            desc = "最低" + priceStr;
            break;
         case 1:
            desc = "均价" + priceStr;
            break;
         case 2:
            desc = "最高" + priceStr;
            break;
         case 3:
            desc = "现价" + priceStr;
            break;
      }
      return desc;
   }

   public int type;
}
