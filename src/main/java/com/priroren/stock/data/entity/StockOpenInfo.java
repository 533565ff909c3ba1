/*
 * Holds one response that carries a stored personal profile request and the option lists for that
 * profile's choice fields, next to the envelope fields code, result and message. Each option list
 * holds beans with an int Key and a String Value. The nested RequestInfoBean keeps its choice
 * fields as bare ints beside personal, contact, employment and bank strings. Nothing in this class
 * links a request's int fields to the lists' Key values, so any lookup from a number to its label
 * has to happen outside it. Every class here is a mutable holder whose getters return the stored
 * references.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class StockOpenInfo {

   /**
    * Each option list is null until set. Its getter hands back the stored list itself, so a caller
    * who edits it edits this object's list.
    */
   private List<AnnualIncomeTypeBean> annualIncomeType;
   /**
    * code and result are separate ints that this class does not relate to each other. Both read 0
    * when never set.
    */
   private int code;
   private List<FamilySizeTypeBean> familySizeType;
   private List<IndustryTypeBean> industryType;
   private List<InvestmentExpectationTypeBean> investmentExpectationType;
   private List<InvestmentExperienceTypeBean> investmentExperienceType;
   private List<MaritalStatusTypeBean> maritalStatusType;
   /**
    * Message text from the response, null when absent.
    */
   private String message;
   private List<ProfessionTypeBean> professionType;
   /**
    * The stored request record. It is null if none was set, so dereference it only after a check.
    */
   private RequestInfoBean requestInfo;
   private int result;
   private List<TotalAssetsTypeBean> totalAssetsType;

   public List<AnnualIncomeTypeBean> getAnnualIncomeType() {
      return annualIncomeType;
   }

   public int getCode() {
      return code;
   }

   public List<FamilySizeTypeBean> getFamilySizeType() {
      return familySizeType;
   }

   public List<IndustryTypeBean> getIndustryType() {
      return industryType;
   }

   public List<InvestmentExpectationTypeBean> getInvestmentExpectationType() {
      return investmentExpectationType;
   }

   public List<InvestmentExperienceTypeBean> getInvestmentExperienceType() {
      return investmentExperienceType;
   }

   public List<MaritalStatusTypeBean> getMaritalStatusType() {
      return maritalStatusType;
   }

   public String getMessage() {
      return message;
   }

   public List<ProfessionTypeBean> getProfessionType() {
      return professionType;
   }

   public RequestInfoBean getRequestInfo() {
      return requestInfo;
   }

   public int getResult() {
      return result;
   }

   public List<TotalAssetsTypeBean> getTotalAssetsType() {
      return totalAssetsType;
   }

   public void setAnnualIncomeType(List<AnnualIncomeTypeBean> annualIncomeType) {
      this.annualIncomeType = annualIncomeType;
   }

   public void setCode(int code) {
      this.code = code;
   }

   public void setFamilySizeType(List<FamilySizeTypeBean> familySizeType) {
      this.familySizeType = familySizeType;
   }

   public void setIndustryType(List<IndustryTypeBean> industryType) {
      this.industryType = industryType;
   }

   public void setInvestmentExpectationType(List<InvestmentExpectationTypeBean> investmentExpectationType) {
      this.investmentExpectationType = investmentExpectationType;
   }

   public void setInvestmentExperienceType(List<InvestmentExperienceTypeBean> investmentExperienceType) {
      this.investmentExperienceType = investmentExperienceType;
   }

   public void setMaritalStatusType(List<MaritalStatusTypeBean> maritalStatusType) {
      this.maritalStatusType = maritalStatusType;
   }

   public void setMessage(String message) {
      this.message = message;
   }

   public void setProfessionType(List<ProfessionTypeBean> professionType) {
      this.professionType = professionType;
   }

   public void setRequestInfo(RequestInfoBean requestInfo) {
      this.requestInfo = requestInfo;
   }

   public void setResult(int result) {
      this.result = result;
   }

   public void setTotalAssetsType(List<TotalAssetsTypeBean> totalAssetsType) {
      this.totalAssetsType = totalAssetsType;
   }

   /**
    * An option entry that pairs an int Key with its display text Value. The field names start with
    * capitals while the accessors are getKey and getValue. Any mapping that works by field name
    * sees Key and Value, so renaming the fields changes that mapping.
    */
   public static class AnnualIncomeTypeBean {
      private int Key;
      private String Value;

      public int getKey() {
         return Key;
      }

      public String getValue() {
         return Value;
      }

      public void setKey(int Key) {
         this.Key = Key;
      }

      public void setValue(String Value) {
         this.Value = Value;
      }
   }

   /**
    * Same Key and Value shape as AnnualIncomeTypeBean. The eight option classes are separate types
    * with identical members, so a change to one shape must be repeated in the others to keep them
    * alike.
    */
   public static class FamilySizeTypeBean {
      private int Key;
      private String Value;

      public int getKey() {
         return Key;
      }

      public String getValue() {
         return Value;
      }

      public void setKey(int Key) {
         this.Key = Key;
      }

      public void setValue(String Value) {
         this.Value = Value;
      }
   }

   /**
    * Option entry for the industry choice. An unset Key reads 0, which cannot be told apart from a
    * real entry keyed 0.
    */
   public static class IndustryTypeBean {
      private int Key;
      private String Value;

      public int getKey() {
         return Key;
      }

      public String getValue() {
         return Value;
      }

      public void setKey(int Key) {
         this.Key = Key;
      }

      public void setValue(String Value) {
         this.Value = Value;
      }
   }

   /**
    * Option entry for the investment expectation choice, with the same int Key and String Value
    * layout.
    */
   public static class InvestmentExpectationTypeBean {
      private int Key;
      private String Value;

      public int getKey() {
         return Key;
      }

      public String getValue() {
         return Value;
      }

      public void setKey(int Key) {
         this.Key = Key;
      }

      public void setValue(String Value) {
         this.Value = Value;
      }
   }

   /**
    * Option entry for investment experience. Key has the same int type as
    * RequestInfoBean.investmentExperience, though no code here pairs them.
    */
   public static class InvestmentExperienceTypeBean {
      private int Key;
      private String Value;

      public int getKey() {
         return Key;
      }

      public String getValue() {
         return Value;
      }

      public void setKey(int Key) {
         this.Key = Key;
      }

      public void setValue(String Value) {
         this.Value = Value;
      }
   }

   /**
    * Option entry for marital status, with an int Key and a String Value.
    */
   public static class MaritalStatusTypeBean {
      private int Key;
      private String Value;

      public int getKey() {
         return Key;
      }

      public String getValue() {
         return Value;
      }

      public void setKey(int Key) {
         this.Key = Key;
      }

      public void setValue(String Value) {
         this.Value = Value;
      }
   }

   /**
    * Option entry for profession. Key and Value are set independently, and neither is checked for
    * duplicates across the list.
    */
   public static class ProfessionTypeBean {
      private int Key;
      private String Value;

      public int getKey() {
         return Key;
      }

      public String getValue() {
         return Value;
      }

      public void setKey(int Key) {
         this.Key = Key;
      }

      public void setValue(String Value) {
         this.Value = Value;
      }
   }

   /**
    * Stored request with personal, contact, identity and bank fields. Time and date values such as
    * addTime, startdate, enddate, submitTime and lastModifyTime are plain strings, with no parsing
    * or format check here.
    */
   public static class RequestInfoBean {
      private String addTime;
      private String address;
      /**
       * annualIncome and the other int choice fields hold bare numbers with no range check. When
       * no value is set they read 0.
       */
      private int annualIncome;
      private int auditStatus;
      private String companyAddress;
      private String companyName;
      private String countryCode;
      private String email;
      private String enddate;
      private int familySize;
      private String firstName;
      /**
       * firstNameHide is a separate string from firstName, and nothing here derives one from the
       * other, so both must be set independently. The same holds for realIdHide and realId.
       */
      private String firstNameHide;
      private String firstNameSpelling;
      private String fundAccountID;
      private int industry;
      private int investmentExpectation;
      private int investmentExperience;
      /**
       * khbankcheck, realIdCheck and realIdCheckCount are bare ints. This class gives their values
       * no meaning and applies no range.
       */
      private int khbankcheck;
      /**
       * Stored as a String rather than a number, so leading zeros and any non-digit characters are
       * kept as received.
       */
      private String khbankno;
      private String lastModifyTime;
      private String lastName;
      private String lastNameSpelling;
      private int maritalStatus;
      private int profession;
      private String qqwechat;
      private String realId;
      private int realIdCheck;
      private int realIdCheckCount;
      private String realIdHide;
      private String startdate;
      private String submitTime;
      private int totalAssets;

      public String getAddTime() {
         return addTime;
      }

      public String getAddress() {
         return address;
      }

      public int getAnnualIncome() {
         return annualIncome;
      }

      public int getAuditStatus() {
         return auditStatus;
      }

      public String getCompanyAddress() {
         return companyAddress;
      }

      public String getCompanyName() {
         return companyName;
      }

      public String getCountryCode() {
         return countryCode;
      }

      public String getEmail() {
         return email;
      }

      public String getEnddate() {
         return enddate;
      }

      public int getFamilySize() {
         return familySize;
      }

      public String getFirstName() {
         return firstName;
      }

      public String getFirstNameHide() {
         return firstNameHide;
      }

      public String getFirstNameSpelling() {
         return firstNameSpelling;
      }

      public String getFundAccountID() {
         return fundAccountID;
      }

      public int getIndustry() {
         return industry;
      }

      public int getInvestmentExpectation() {
         return investmentExpectation;
      }

      public int getInvestmentExperience() {
         return investmentExperience;
      }

      public int getKhbankcheck() {
         return khbankcheck;
      }

      public String getKhbankno() {
         return khbankno;
      }

      public String getLastModifyTime() {
         return lastModifyTime;
      }

      public String getLastName() {
         return lastName;
      }

      public String getLastNameSpelling() {
         return lastNameSpelling;
      }

      public int getMaritalStatus() {
         return maritalStatus;
      }

      public int getProfession() {
         return profession;
      }

      public String getQqwechat() {
         return qqwechat;
      }

      public String getRealId() {
         return realId;
      }

      public int getRealIdCheck() {
         return realIdCheck;
      }

      public int getRealIdCheckCount() {
         return realIdCheckCount;
      }

      public String getRealIdHide() {
         return realIdHide;
      }

      public String getStartdate() {
         return startdate;
      }

      public String getSubmitTime() {
         return submitTime;
      }

      public int getTotalAssets() {
         return totalAssets;
      }

      public void setAddTime(String addTime) {
         this.addTime = addTime;
      }

      public void setAddress(String address) {
         this.address = address;
      }

      public void setAnnualIncome(int annualIncome) {
         this.annualIncome = annualIncome;
      }

      public void setAuditStatus(int auditStatus) {
         this.auditStatus = auditStatus;
      }

      public void setCompanyAddress(String companyAddress) {
         this.companyAddress = companyAddress;
      }

      public void setCompanyName(String companyName) {
         this.companyName = companyName;
      }

      public void setCountryCode(String countryCode) {
         this.countryCode = countryCode;
      }

      public void setEmail(String email) {
         this.email = email;
      }

      public void setEnddate(String enddate) {
         this.enddate = enddate;
      }

      public void setFamilySize(int familySize) {
         this.familySize = familySize;
      }

      public void setFirstName(String firstName) {
         this.firstName = firstName;
      }

      public void setFirstNameHide(String firstNameHide) {
         this.firstNameHide = firstNameHide;
      }

      public void setFirstNameSpelling(String firstNameSpelling) {
         this.firstNameSpelling = firstNameSpelling;
      }

      public void setFundAccountID(String fundAccountID) {
         this.fundAccountID = fundAccountID;
      }

      public void setIndustry(int industry) {
         this.industry = industry;
      }

      public void setInvestmentExpectation(int investmentExpectation) {
         this.investmentExpectation = investmentExpectation;
      }

      public void setInvestmentExperience(int investmentExperience) {
         this.investmentExperience = investmentExperience;
      }

      public void setKhbankcheck(int khbankcheck) {
         this.khbankcheck = khbankcheck;
      }

      public void setKhbankno(String khbankno) {
         this.khbankno = khbankno;
      }

      public void setLastModifyTime(String lastModifyTime) {
         this.lastModifyTime = lastModifyTime;
      }

      public void setLastName(String lastName) {
         this.lastName = lastName;
      }

      public void setLastNameSpelling(String lastNameSpelling) {
         this.lastNameSpelling = lastNameSpelling;
      }

      public void setMaritalStatus(int maritalStatus) {
         this.maritalStatus = maritalStatus;
      }

      public void setProfession(int profession) {
         this.profession = profession;
      }

      public void setQqwechat(String qqwechat) {
         this.qqwechat = qqwechat;
      }

      public void setRealId(String realId) {
         this.realId = realId;
      }

      public void setRealIdCheck(int realIdCheck) {
         this.realIdCheck = realIdCheck;
      }

      public void setRealIdCheckCount(int realIdCheckCount) {
         this.realIdCheckCount = realIdCheckCount;
      }

      public void setRealIdHide(String realIdHide) {
         this.realIdHide = realIdHide;
      }

      public void setStartdate(String startdate) {
         this.startdate = startdate;
      }

      public void setSubmitTime(String submitTime) {
         this.submitTime = submitTime;
      }

      public void setTotalAssets(int totalAssets) {
         this.totalAssets = totalAssets;
      }
   }

   /**
    * Option entry for the total assets choice, laid out like the other Key and Value option beans.
    */
   public static class TotalAssetsTypeBean {
      private int Key;
      private String Value;

      public int getKey() {
         return Key;
      }

      public String getValue() {
         return Value;
      }

      public void setKey(int Key) {
         this.Key = Key;
      }

      public void setValue(String Value) {
         this.Value = Value;
      }
   }
}
