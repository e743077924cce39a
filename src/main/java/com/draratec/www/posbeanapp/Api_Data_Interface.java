/*
 * Declares the HTTP GET endpoints the app calls through Retrofit. Each method names a relative
 * path and sends its arguments as query parameters, and every one of them includes a connstr
 * value. Each returns an unexecuted Call whose response body is read as a list of the named record
 * class. Several paths are declared more than once with different result classes: AndoPAYMODE
 * twice, AndoBillInfo three times, AndoProfileInfo four times and AndoProfile twice. Requests to
 * the same path differ only in their parameter values, so a caller must pass values whose response
 * matches the record class of the method it picks.
 */
package com.draratec.www.posbeanapp;

import com.draratec.www.posbeanapp.BarcodeScanner.Cons_BarcodeScan_Stk_Sub_LstOfBar;
import com.draratec.www.posbeanapp.BarcodeScanner.Cons_BarcodeScan_Stk_Sub_PrdtDetail;
import com.draratec.www.posbeanapp.Bill.Cons_Bill;
import com.draratec.www.posbeanapp.Bill.Cons_Bill_Info;
import com.draratec.www.posbeanapp.Constructor.ConstrMsg;
import com.draratec.www.posbeanapp.Constructor.Constrtransport;
import com.draratec.www.posbeanapp.Counter.Cons_Counter;
import com.draratec.www.posbeanapp.CreaditBill.Cons_CreditBill;
import com.draratec.www.posbeanapp.Home.Const_HomeDetail;
import com.draratec.www.posbeanapp.Home.Const_ModeOfPayment;
import com.draratec.www.posbeanapp.PurchaseBill.Cons_Purchase_Bill;
import com.draratec.www.posbeanapp.SalesReport.Cons_SaleProfit;
import com.draratec.www.posbeanapp.Stock.Cons_Stock_Main;
import com.draratec.www.posbeanapp.TopCustomers.Cons_Topcustomer;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public  interface Api_Data_Interface {

    /**
     * DATESTATUS is a boxed Integer, and Retrofit drops a query parameter from the URL entirely
     * when its value is null.
     */
    @GET("AndoPAYMODE")
    Call<List<Const_HomeDetail>> gethomepagedetail(@Query("DATESTATUS") Integer DATESTATUS, @Query("frmdate") String frmdate, @Query("todate") String todate, @Query("connstr") String Nretkey);


    /**
     * Same path and the same four parameters as gethomepagedetail; only the class the response
     * list is read into differs.
     */
    @GET("AndoPAYMODE")
    Call<List<Const_ModeOfPayment>> getpaymode(@Query("DATESTATUS") Integer DATESTATUS,@Query("frmdate") String frmdate, @Query("todate") String todate, @Query("connstr") String Nretkey);

    /**
     * The date bounds are sent exactly as the caller formats them; no conversion happens at this
     * layer.
     */
    @GET("AndoSalesProfit")
    Call<List<Cons_SaleProfit>>getsale(@Query("VIEWType") int VIEWType, @Query("frmdate") String frmdate, @Query("todate") String todate, @Query("connstr") String Nretkey);

    /**
     * The Java parameter is named VIEWType, but its value is sent under the key PROSTATUS.
     */
    @GET("AndoPRODUCTRPT")
    Call<List<Cons_Stock_Main>>getstockpro(@Query("PROSTATUS") int VIEWType, @Query("connstr") String Nretkey);

    /**
     * getcreditbills, getsalesreport and gettopcustomers all send ST plus a date range to
     * AndoBillInfo, and they differ only in result class.
     */
    @GET("AndoBillInfo")
    Call<List<Cons_CreditBill>>getcreditbills(@Query("ST") int TransType, @Query("frmdate") String frmdate, @Query("todate") String todate, @Query("connstr") String Nretkey);

    @GET("AndoBillInfo")
    Call<List<Cons_Bill>>getsalesreport(@Query("ST") int TransType, @Query("frmdate") String frmdate, @Query("todate") String todate, @Query("connstr") String Nretkey);

    @GET("AndoCounter")
    Call<List<Cons_Counter>>getcounterdetail(@Query("ST") int TransType, @Query("frmdate") String frmdate, @Query("todate") String todate, @Query("connstr") String Nretkey);

    /**
     * Looks up a single bill by its number, with no date range.
     */
    @GET("AndoBillDetails")
    Call<List<Cons_Bill_Info>>getbillinformation(@Query("BillNo") String Billno, @Query("connstr") String Nretkey);


    /**
     * getproductinfo and getbarcodedetail send identical parameters to two different paths and
     * read different result classes.
     */
    @GET("AndoProductNameSearchQtyInfo")
    Call<List<Cons_BarcodeScan_Stk_Sub_PrdtDetail>>getproductinfo(@Query("productname") String productname, @Query("Barcodestatus") int Barcodestatus, @Query("connstr") String Nretkey);

    @GET("AndoProductNameSearchQty")
    Call<List<Cons_BarcodeScan_Stk_Sub_LstOfBar>>getbarcodedetail(@Query("productname") String productname, @Query("Barcodestatus") int Barcodestatus, @Query("connstr") String Nretkey);

    /**
     * The four AndoProfileInfo methods each send VIEWType and code; here the connection value
     * parameter is named Scompname but is still sent as connstr.
     */
    @GET("AndoProfileInfo")
    Call<List<Cons_Supplier_CompanyDetail>>getCompanyname(@Query("VIEWType") int VIEWType, @Query("code") String code, @Query("connstr") String Scompname);

    @GET("AndoProfileInfo")
    Call<List<Cons_Frag_New_Staffname>>getStaffname(@Query("VIEWType") int VIEWType, @Query("code") String code, @Query("connstr") String Scompname);

    /**
     * getsupplier and getcustomerprofile share this path and parameters, so only the VIEWType
     * value sent tells the two requests apart.
     */
    @GET("AndoProfile")
    Call<List<Cons_Supplier_Profile>>getsupplier(@Query("VIEWType") int VIEWType, @Query("connstr") String Nretkey);

    @GET("AndoProfile")
    Call<List<Cons_Customer_Profile>>getcustomerprofile(@Query("VIEWType") int VIEWType, @Query("connstr") String Nretkey);

    @GET("GRNBILLS")
    Call<List<Cons_Purchase_Bill>>getpurchasebill(@Query("VIEWType") int VIEWType, @Query("frmdate") String frmdate, @Query("todate") String todate, @Query("connstr") String Nretkey);

    @GET("AndoBillInfo")
    Call<List<Cons_Topcustomer>>gettopcustomers(@Query("ST") int TransType, @Query("frmdate") String frmdate, @Query("todate") String todate, @Query("connstr") String Nretkey);

    @GET("AndoProfileInfo")
    Call<List<Cons_Supplier_Profile_Information>>getsupplierino(@Query("VIEWType") int VIEWType, @Query("code") String code, @Query("connstr") String Scompname);

    @GET("AndoProfileInfo")
    Call<List<Cons_Customer_Profile_Information>>getcustomerinfo(@Query("VIEWType") int VIEWType, @Query("code") String code, @Query("connstr") String Scompname);


    @GET("TransportSP")
    Call<List<Constrtransport>>TransportSP(@Query("TStatus") int TStatus, @Query("connstr") String Nretkey);


    /**
     * Every amount, date and count is passed as a String, so the caller formats numbers and dates
     * itself. Retrofit URL-encodes each value, including the GANXML payload, into the query
     * string, so the URL grows with the size of the XML.
     */
    @GET("GANInsert")
    Call<List<ConstrMsg>>GANInsert(@Query("ABillNo") String ABillNo,@Query("AGANDate") String AGANDate,@Query("APurchaseDate") String APurchaseDate,
                                   @Query("ASID") String ASID,@Query("ABasicamt") String ABasicamt ,@Query("ADisper") String ADisper,@Query("ADisamt") String ADisamt,
                                   @Query("TaxType") String TaxType,@Query("ATaxper") String ATaxper,@Query("ATaxamt") String ATaxamt,@Query("AGivenTotal") String AGivenTotal,
                                   @Query("TID") String TID,@Query("TCharge") String TCharge,@Query("DCNo") String DCNo,@Query("TotQty") String TotQty,
                                   @Query("Remarks") String Remarks,@Query("USERID") String USERID,@Query("GANXML") String GANXML,
                                   @Query("connstr") String connstr);

    /**
     * Sends GANXML for the GANID given; the reply, like the reply to GANInsert, is read as a list
     * of ConstrMsg.
     */
    @GET("AndoGANInsertdetail")
    Call<List<ConstrMsg>>GANInsertdetails(@Query("GANID") String GANID, @Query("GANXML") String GANXML,
                                          @Query("connstr") String connstr);
}
