package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;

import java.nio.charset.StandardCharsets;

/**
 * Part of the backend stand-in: the live room's coin rain page (GET /grab-coins), which the room
 * loads into its web view when the teacher opens a coin rain. Each tap on a falling coin catches
 * it; when the rain ends the page asks the room for the caught coins through the room's bridge
 * ("LiveWebView".grabCoin, a Base64 JSON payload with "arguments" and "callback"), shows what it got
 * and closes itself (closeLiveWebView).
 */
final class LiveH5Endpoints {
    private static final String PAGE = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
            + "<style>body{margin:0;background:transparent;font-family:sans-serif}"
            + ".coin{position:absolute;width:40px;height:40px;border-radius:20px;background:#FFC107}"
            + "#count{position:fixed;top:8px;right:8px;color:#fff;background:#0008;padding:4px 8px}</style></head>"
            + "<body><div id=\"count\">0</div><script>"
            + "var caught=0;function call(m,a,cb){LiveWebView[m](btoa(JSON.stringify({arguments:[a],callback:cb||''})));}"
            + "function coin(){var c=document.createElement('div');c.className='coin';c.style.left=Math.random()*90+'%';c.style.top='-40px';"
            + "c.onclick=function(){caught++;document.getElementById('count').textContent=caught;c.remove();call('playSound',{withVibrate:true});};"
            + "document.body.appendChild(c);var y=-40;var t=setInterval(function(){y+=4;c.style.top=y+'px';if(y>innerHeight){clearInterval(t);c.remove();}},30);}"
            + "function onGrabbed(err,result){document.getElementById('count').textContent='+'+(result?result.coinCount:0);"
            + "setTimeout(function(){call('closeLiveWebView',{});},2000);}"
            + "var rain=setInterval(coin,300);setTimeout(function(){clearInterval(rain);call('grabCoin',{wantCoinCount:caught},'onGrabbed');},10000);"
            + "</script></body></html>";

    private LiveH5Endpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", "/grab-coins", r -> {
            Reply reply = new Reply(200, PAGE.getBytes(StandardCharsets.UTF_8));
            reply.contentType = "text/html; charset=utf-8";
            return reply;
        });
    }
}
