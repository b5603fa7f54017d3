/*
 * Builds and sends one HTTP request per public method, against endpoints grouped under this
 * class's simple name. Each method packs its arguments into a new RequestParams under fixed keys.
 * It then appends its own action name to AppConfig.BASE_URL plus the module segment, and hands the
 * URL, the parameters, the listener and the request code to a newly created HttpUtils. The only
 * state is the module string set at construction, so the methods share no data and may be called
 * in any order. String arguments are forwarded as given, and only mood checks its input before
 * adding it.
 */
package com.altenix.fitnessgo.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.android.frame.util.Toolkit;
import com.altenix.fitnessgo.config.AppConfig;

import java.io.File;
import java.util.List;

public class Life {
	/**
	 * Resolved from the runtime class, so it is "Life" here, and a subclass would send its
	 * requests to a path named after the subclass instead. No separator is inserted before it, so
	 * BASE_URL must already end with whatever the server path needs; for example, re_follow
	 * targets BASE_URL + "Life/re_follow".
	 */
	private String module = this.getClass().getSimpleName();
    /**
     * Sends u_id and p to re_follow; listener and what are passed to doCall unchanged, as in every
     * method of this class.
     */
    public void re_follow(String u_id,String p, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("p", p);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/re_follow",params,listener,what);        
    }

    /**
     * follow_gz and unset_gz send the same u_id and b_id pair and differ only in the action
     * segment of the URL.
     */
    public void follow_gz(String u_id,String b_id, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("b_id", b_id);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/follow_gz",params,listener,what);        
    }

    /**
     * u_id and id are both plain Strings, so swapping the arguments at the call site swaps them in
     * the request and the compiler cannot catch it.
     */
    public void user_space(String u_id,String id, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("id", id);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/user_space",params,listener,what);        
    }

    /**
     * Four Strings of the same type map in declaration order onto keys u_id, c_id, type and p_id,
     * so the position of each argument at the call site is the only thing that tells them apart.
     */
    public void dynamic_dz(String u_id,String c_id,String type,String p_id, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("c_id", c_id);
        params.addParam("type", type);
        params.addParam("p_id", p_id);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/dynamic_dz",params,listener,what);        
    }

    /**
     * Adds p before u_id, the reverse of the similar paging calls; the keys are the same, and only
     * the insertion order differs.
     */
    public void master(String u_id,String p, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("p", p);
        params.addParam("u_id", u_id);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/master",params,listener,what);        
    }

    /**
     * Takes c_id first and u_id second, the opposite of the argument order used by most methods
     * here.
     */
    public void dynamic_details(String c_id,String u_id, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("c_id", c_id);
        params.addParam("u_id", u_id);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/dynamic_details",params,listener,what);        
    }

    public void a_ta(String u_id,String p, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("p", p);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/a_ta",params,listener,what);        
    }

    /**
     * a_ta, pinglun, fabulous, fans_page and follow_ym all send the same u_id and p pair and
     * differ only in the action name appended to the URL.
     */
    public void pinglun(String u_id,String p, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("p", p);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/pinglun",params,listener,what);        
    }

    public void fabulous(String u_id,String p, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("p", p);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/fabulous",params,listener,what);        
    }

    /**
     * The widest request in this class: six unchecked Strings added in declaration order under
     * keys c_id, u_id, type, p_id, b_id and content.
     */
    public void dynamic_pl(String c_id,String u_id,String type,String p_id,String b_id,String content, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("c_id", c_id);
        params.addParam("u_id", u_id);
        params.addParam("type", type);
        params.addParam("p_id", p_id);
        params.addParam("b_id", b_id);
        params.addParam("content", content);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/dynamic_pl",params,listener,what);        
    }

    /**
     * No arguments are added, so the request goes out with an empty RequestParams and only the
     * endpoint path identifies it.
     */
    public void mood_regis( 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/mood_regis",params,listener,what);        
    }

    public void fans_page(String u_id,String p, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("p", p);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/fans_page",params,listener,what);        
    }

    /**
     * Same u_id and p paging pair as the list calls, with c_id added between them.
     */
    public void zan_reamig(String u_id,String c_id,String p, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("c_id", c_id);
        params.addParam("p", p);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/zan_reamig",params,listener,what);        
    }

    public void follow_ym(String u_id,String p, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("p", p);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/follow_ym",params,listener,what);        
    }

    public void mood(String u_id,String content,String mood,String a_ta,List<File> show_img, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("content", content);
        params.addParam("mood", mood);
        params.addParam("a_ta", a_ta);
        // Skipping the loop when Toolkit.listIsEmpty reports the list empty avoids indexing into
        // it, while the four text fields above are added either way.
        if(!Toolkit.listIsEmpty(show_img)){
            // Each file gets its own indexed key, so a list of two files yields show_img0 and
            // show_img1, and the number of image keys follows the list size.
            for (int i=0;i<show_img.size();i++){
                params.addParam("show_img"+i, show_img.get(i));
            }
        }
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/mood",params,listener,what);        
    }

    public void re_comment(String c_id, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("c_id", c_id);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/re_comment",params,listener,what);        
    }

    /**
     * Uploads under the generic key "file", the same key up_port uses, so only the endpoint path
     * distinguishes the two images.
     */
    public void up_background(String u_id,File file, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("file", file);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/up_background",params,listener,what);        
    }

    public void up_port(String u_id,File file, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("file", file);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/up_port",params,listener,what);        
    }

    public void unset_gz(String u_id,String b_id, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("b_id", b_id);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/unset_gz",params,listener,what);        
    }

    /**
     * fans_adeats and follow_detad send the same b_id, u_id and p set under different action
     * names.
     */
    public void fans_adeats(String b_id,String u_id,String p, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("b_id", b_id);
        params.addParam("u_id", u_id);
        params.addParam("p", p);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/fans_adeats",params,listener,what);        
    }

    public void follow_detad(String b_id,String u_id,String p, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("b_id", b_id);
        params.addParam("u_id", u_id);
        params.addParam("p", p);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/follow_detad",params,listener,what);        
    }

    /**
     * Sends u_id and c_id, while delete_rev below takes c_id first and also adds p_id.
     */
    public void delete_reviem(String u_id,String c_id, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("c_id", c_id);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/delete_reviem",params,listener,what);        
    }

    /**
     * data is forwarded as a String unchanged, so its format is whatever the caller builds.
     */
    public void daka_jilu(String u_id,String data, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("data", data);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/daka_jilu",params,listener,what);        
    }

    public void delete_rev(String c_id,String u_id,String p_id, 
           HttpListener listener,int what){
        RequestParams params = new RequestParams();
        params.addParam("c_id", c_id);
        params.addParam("u_id", u_id);
        params.addParam("p_id", p_id);
        new HttpUtils().doCall(AppConfig.BASE_URL+module+"/delete_rev",params,listener,what);        
    }
}
