/*
 * Presents a two-page guide book built from JournalData entries and handles mouse, wheel and key
 * input over it. All drawing happens in a fixed 800 by 480 canvas that is scaled and centred on
 * the window. Each drawing pass clears and rebuilds the hits list of clickable rectangles, so
 * clicks and Tab focus act on whatever the last pass drew. reflow wraps an entry's steps into
 * Spread pages that fill the right page, and flags such as picking, stepList and objectives choose
 * what the left page shows. Moves between views push a Location snapshot onto a bounded history so
 * Back can restore the whole view, and remember stores the last entry and spread through
 * JournalData.save.
 */
package dratevio.guide;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;
import org.lwjgl.glfw.GLFW;

public final class JournalScreen extends Screen {
    /**
     * W and H are the canvas size that every coordinate below is given in. PW is the text column
     * width used on both pages, whose columns start at x 58 and x 428.
     */
    private static final int W = 800, H = 480, PW = 310;
    /**
     * ARGB colours passed straight to the fill and text calls.
     */
    private static final int INK = -13290189, MUTED = -8818336, GOLD = -6193856, TEAL = -13009287, PAPER = -1120818;
    /**
     * hits holds the clickable rectangles of the latest drawing pass, in draw order. pages holds
     * the Spreads of the open entry and is rebuilt only by reflow.
     */
    private final JournalData data = JournalData.get(); private final JournalPageTurn pageTurn = new JournalPageTurn(); private final List<Hit> hits = new ArrayList<>(); private final List<Spread> pages = new ArrayList<>();
    /**
     * revealed lets a hidden entry show in lists once it has been opened. history keeps the newest
     * Location first and is trimmed to 64. searchCache maps an entry id to its normalized
     * searchable text, is filled lazily, and is not cleared anywhere in this class.
     */
    private final Set<String> revealed = new HashSet<>(); private final Deque<Location> history = new ArrayDeque<>(); private final Map<String,String> searchCache = new HashMap<>();
    /**
     * searchFilter takes the values all, guides, quests or help, as set by the filter buttons in
     * renderIndex.
     */
    private boolean stepList; private int stepPage; private String searchFilter = "all";
    /**
     * mode selects the view: journey, chapters, quests, search, saved, category, entry, next or
     * related. category is read only in category mode. selectedItem is the item id chosen in the
     * recipe picker.
     */
    private String mode = "journey", category = "", entry = "", query = "", tooltip = "", selectedItem = "";
    /**
     * spread indexes pages and indexPage indexes list pages. focused is a Tab index into hits,
     * with -1 meaning none. turned holds the System.nanoTime of the last page turn, and 0 means no
     * animation is running. previewTurn overrides the animation progress when it is 0 or more.
     * interactive is false while the turning page is drawn, so nothing drawn then registers hits
     * or hover.
     */
    private boolean searching, slashOpened, picking, objectives, uses, interactive = true; private int spread, indexPage, focused = -1, recipeIndex, pickerPage, objectivePage, flipDirection = 1, blueprintLayer, legendPage; private long turned; private Spread oldSpread; private double previewTurn = -1;
    /**
     * mx and my are the mouse position in canvas units, and scale, ox and oy map the canvas onto
     * the window. hover is the item under the cursor that the R and U keys act on.
     */
    private double mx,my; private float scale = 1F, ox, oy; private ItemStack hover = ItemStack.f_41583_;
    /**
     * Snapshot of every field that defines the current view. Record equality lets pushLocation
     * skip a push that is identical to the top entry.
     */
    private record Location(String mode, String category, String entry, String query, String filter, int spread, int page, boolean picking, boolean objectives, boolean steps, int stepPage, String selectedItem, int recipeIndex, int pickerPage, boolean uses, int blueprintLayer, int legendPage) {}
    private Location location() { return new Location(mode, category, entry, query, searchFilter, spread, indexPage, picking, objectives, stepList, stepPage, selectedItem, recipeIndex, pickerPage, uses, blueprintLayer, legendPage); }
    /**
     * A push is skipped when it equals the newest entry, so repeated clicks do not stack copies.
     * Once the deque passes 64 entries, the oldest are dropped from the tail.
     */
    private void pushLocation() { Location location = location(); if (history.isEmpty() || !history.peek().equals(location)) history.push(location); while (history.size() > 64) history.removeLast(); }
    /**
     * reflow runs before the picker fields are assigned, because reflow calls selectDefault, which
     * resets selectedItem, recipeIndex and uses. The assignments that follow then overwrite those
     * defaults with the saved values. restore does not push, so Back walks the history down
     * without adding to it.
     */
    private void restore(Location location) { mode=location.mode(); category=location.category(); entry=location.entry(); query=location.query(); searchFilter=location.filter(); spread=location.spread(); indexPage=location.page(); turned=0; previewTurn=-1; searching=false; focused=-1; reflow(); picking=location.picking(); objectives=location.objectives(); stepList=location.steps(); stepPage=location.stepPage(); selectedItem=location.selectedItem(); recipeIndex=location.recipeIndex(); pickerPage=location.pickerPage(); uses=location.uses(); blueprintLayer=location.blueprintLayer(); legendPage=location.legendPage(); remember(); }
    /**
     * Does nothing when the history is empty.
     */
    private void back() { if (!history.isEmpty()) restore(history.pop()); }
    /**
     * Pushes history only on a real mode change, so clicking the current tab again does not grow
     * the history. Setting searching for the search mode lets typing go straight into the query.
     */
    private void openMode(String value) { if (!mode.equals(value)) pushLocation(); mode = value; indexPage = 0; turned = 0; previewTurn = -1; searching = value.equals("search"); focused = -1; }
    /**
     * Pushes history on every call, even when the category is unchanged.
     */
    private void openCategory(String value) { pushLocation(); category = value; mode = "category"; indexPage = 0; turned = 0; searching = false; }
    /**
     * The saved entry and spread go into locals first, because navigate calls remember and
     * overwrites data.lastSpread with 0. The saved spread is then clamped to the new page count,
     * so a saved 7 with 5 pages becomes 4. The final remember stores the restored spread.
     */
    private void resume() { String savedEntry = data.lastEntry; int savedSpread = data.lastSpread; navigate(savedEntry); spread = Math.min(savedSpread, Math.max(0, pages.size()-1)); selectDefault(); remember(); }
    /**
     * Linear scan of the categories. An unknown id gives the label Journal.
     */
    private String categoryName(String id) { for (var object : data.categories) if (JournalData.str(object,"id").equals(id)) return JournalData.str(object,"name"); return "Journal"; }
    /**
     * Falls back to a sentence built from the category name when the description is empty.
     */
    private String categoryDescription(JsonObject object) { String text=JournalData.str(object,"description"); return text.isEmpty() ? "Quest-by-quest instructions for "+JournalData.str(object,"name")+"." : text; }
    /**
     * Lowercases, splits accented letters with NFD and drops the combining marks, maps two
     * spelling variants, and collapses every run of other characters to one space. Example:
     * "Café-Naquada Reactor!" becomes "cafe naquadah reactor". The naquada replacement needs a
     * trailing space, so it does not apply to a word at the very end.
     */
    private String normal(String text) { return Normalizer.normalize(text.toLowerCase(Locale.ROOT), Normalizer.Form.NFD).replaceAll("\\p{M}", "").replace("cosmolite","cosmilite").replace("naquada ","naquadah ").replaceAll("[^a-z0-9]+"," ").trim(); }
    /**
     * guides and quests split on the quests/ id prefix. help matches reference/ ids or ids
     * containing troubleshoot or diagnos, so an entry can match both help and guides.
     */
    private boolean matchesFilter(JsonObject object) { String id=JournalData.str(object,"id"); return switch(searchFilter) { case "guides" -> !id.startsWith("quests/"); case "quests" -> id.startsWith("quests/"); case "help" -> id.startsWith("reference/") || id.contains("troubleshoot") || id.contains("diagnos"); default -> true; }; }
    /**
     * Changing the filter pushes history and returns to the first page. Picking the current filter
     * again does nothing.
     */
    private void filter(String value) { if (!value.equals(searchFilter)) { pushLocation(); searchFilter=value; indexPage=0; } }
    /**
     * An empty query scores 1, so every entry passes. The cached text joins the name, category,
     * purpose, every step title and body, and each target item id and display name. Every query
     * term must appear in it, or the score is 0. The name adds 1000 for an exact match or 300 if
     * it contains the whole query. Each term then adds 60, 30, 15 or 1 for a hit in the name,
     * category, purpose or elsewhere, and non-quest entries add 3. Example: query "fusion core" on
     * a guide named "Fusion Core" scores 1000+60+60+3 = 1123.
     */
    private int searchScore(JsonObject object) { String q=normal(query); if (q.isEmpty()) return 1; String id=JournalData.str(object,"id"), name=normal(JournalData.str(object,"name")), cat=normal(categoryName(JournalData.str(object,"category"))), purpose=normal(JournalData.str(object,"purpose")); String text=searchCache.computeIfAbsent(id, ignored -> { StringBuilder b=new StringBuilder(name+" "+cat+" "+purpose); for (var el: object.getAsJsonArray("steps_v2")) { var step=el.getAsJsonObject(); b.append(' ').append(JournalData.str(step,"title")).append(' ').append(JournalData.str(step,"body")); } for (String itemId: targets(object)) b.append(' ').append(itemId).append(' ').append(JournalData.item(itemId).m_41786_().getString()); return normal(b.toString()); }); int score=name.equals(q)?1000:(name.contains(q)?300:0); for (String term: q.split(" +")) { if (!text.contains(term)) return 0; score+=name.contains(term)?60:(cat.contains(term)?30:(purpose.contains(term)?15:1)); } return score+(id.startsWith("quests/")?0:3); }
    /**
     * Collects visible entries that the current entry lists under next, or that list the current
     * entry among their prerequisites. They come in data.entries iteration order. An unknown
     * current entry gives an empty list.
     */
    private List<JsonObject> nextEntries() { List<JsonObject> result=new ArrayList<>(); if (!data.entries.containsKey(entry)) return result; List<String> explicit=JournalData.strings(data.entries.get(entry),"next"); for (var object: data.entries.values()) { String id=JournalData.str(object,"id"); if (!visible(object)) continue; if (explicit.contains(id) || JournalData.strings(object,"prerequisites").contains(entry)) result.add(object); } return result; }
    /**
     * Turns the page until the last page of the entry. After that, it opens the follow-up directly
     * when there is exactly one, and otherwise shows the next list, which renderIndex fills with
     * related entries when nextEntries is empty.
     */
    private void nextAction() { if (spread < pages.size()-1) { turn(1); return; } List<JsonObject> next=nextEntries(); if (next.size()==1) navigate(JournalData.str(next.get(0),"id")); else openMode("next"); }
    /**
     * A card is PW wide. Its highlight comes from the canvas mouse position, its subtitle is cut
     * to two wrapped lines, and its hit is added after it is drawn. The title is clipped to 255
     * units because the text starts 43 units in, past the icon.
     */
    private void card(GuiGraphics g, String title, String subtitle, String item, int x, int y, int cardHeight, Runnable action) { boolean hovered=mx>=x&&mx<x+PW&&my>=y&&my<y+cardHeight; box(g,x,y,PW,cardHeight,hovered?-2498612:-1778489); box(g,x,y,3,cardHeight,hovered?TEAL:-3690105); item(g,item,x+9,y+11,1.4f); text(g,clip(title,255,1),x+43,y+9,TEAL,1); var lines=wrap(subtitle,255,.8f); lines(g,lines.subList(0,Math.min(2,lines.size())),x+43,y+25,MUTED,.8f,10); hits.add(new Hit(x,y,PW,cardHeight,title,action)); }
    /**
     * A requested id that exists opens straight into entry mode and is marked revealed. Any other
     * value leaves the journey home view.
     */
    public JournalScreen(String requested, boolean browseOnly) { super(Component.m_237113_("Journal of the New Dawn")); if (data.entries.containsKey(requested)) { entry = requested; mode = "entry"; revealed.add(requested); } }
    /**
     * Rebuilds the page list for the current mode and entry.
     */
    @Override protected void m_7856_() { reflow(); }
    @Override public boolean m_7043_() { return false; }
    /**
     * An entry is visible when it has no hidden flag, when the flag is false, or when it was
     * opened during this screen's life.
     */
    private boolean visible(JsonObject object) { return !object.has("hidden") || !object.get("hidden").getAsBoolean() || revealed.contains(JournalData.str(object,"id")); }
    /**
     * Maps data.textSize 0, 1 and 2 to 1.05, 1.20 and 1.35. The Aa button keeps the value in that
     * range with modulo 3.
     */
    private float typeScale() { return new float[]{1.05f,1.20f,1.35f}[data.textSize]; }
    /** Never lets text shrink below one screen pixel per font pixel. */
    private float fontSize(float proportion) { return Math.max(proportion, (float)(1.0 / (scale * Minecraft.m_91087_().m_91268_().m_85449_()))); }
    /**
     * ceil(13 × typeScale) gives line heights of 14, 16 and 18 for the three text sizes.
     */
    private int lineHeight() { return (int)Math.ceil(13 * typeScale()); }
    /**
     * Paragraphs are split with limit -1, so blank lines survive as empty output lines, and every
     * paragraph yields at least one line, even "". Words are joined while the scaled width fits. A
     * word wider than the column is cut repeatedly at the longest prefix that fits, down to one
     * character, with any pending line flushed first.
     */
    private List<String> wrap(String source, int width, float proportion) { float size=fontSize(proportion); List<String> out=new ArrayList<>(); for (String paragraph: source.replace("\r","").split("\n",-1)) { String current=""; for (String word: paragraph.split(" +")) { if (word.isEmpty()) continue; while (!current.isEmpty() && f_96547_.m_92895_(current+" "+word)*size>width) { out.add(current); current=""; } while (f_96547_.m_92895_(word)*size>width) { int cut=word.length()-1; while (cut>1&&f_96547_.m_92895_(word.substring(0,cut))*size>width) cut--; if (!current.isEmpty()) { out.add(current); current=""; } out.add(word.substring(0,cut)); word=word.substring(cut); } current=current.isEmpty()?word:current+" "+word; } out.add(current); } return out; }
    /**
     * Only entry mode with a known entry produces pages. Each step's heading, body and success are
     * wrapped, and an empty success is cleared because wrap returns one empty line for "". The
     * body lines per page are max(1, (258 − heading×(lh+2) − 22 − success×12 − 29 if success) /
     * lh). Example: lh 14, two heading lines and three success lines give (258−32−22−36−29)/14 = 9
     * lines. The success block goes only on the last slice of a step, and an empty body still
     * yields one page. spread is then clamped and the default item is chosen.
     */
    private void reflow() { pages.clear(); if (!mode.equals("entry") || !data.entries.containsKey(entry)) return; JsonArray steps=data.entries.get(entry).getAsJsonArray("steps_v2"); int stepNumber=0; for (var stepElement: steps) { JsonObject step=stepElement.getAsJsonObject(); stepNumber++; List<String> heading=wrap(JournalData.str(step,"title"),PW,typeScale()*1.13f); List<String> body=wrap(JournalData.str(step,"body"),PW,typeScale()); List<String> success=wrap(JournalData.str(step,"success"),PW-16,.92f); if (JournalData.str(step,"success").isEmpty()) success.clear(); int lines=Math.max(1,(258-(heading.size()*(lineHeight()+2)+22+success.size()*12+(success.isEmpty()?0:29)))/lineHeight()); for (int i=0;i<body.size();i+=lines) pages.add(new Spread(entry,step,heading,new ArrayList<>(body.subList(i,Math.min(body.size(),i+lines))),i+lines>=body.size()?success:List.of(),stepNumber,steps.size())); } spread=Math.max(0,Math.min(spread,pages.size()-1)); selectDefault(); }
    /**
     * An unknown target is ignored before history is touched. Otherwise the old view is pushed,
     * every per-entry view flag is reset, and the target is revealed so it stays listed even if
     * hidden.
     */
    private void navigate(String target) { if (!data.entries.containsKey(target)) return; pushLocation(); stepList=false; stepPage=0; revealed.add(target); entry=target; mode="entry"; spread=0; legendPage=0; blueprintLayer=0; objectives=false; picking=false; searching=false; turned=0; selectedItem=""; reflow(); remember(); }
    /**
     * Picks the first item of the current page's step, or "" when it has none, and returns the
     * picker to recipes with the first choice. spread must already be in range.
     */
    private void selectDefault() { if (pages.isEmpty()) return; var items=JournalData.strings(pages.get(spread).step(),"items"); selectedItem=items.isEmpty()?"":items.get(0); recipeIndex=0; uses=false; }
    /**
     * Only entry mode updates the last entry and spread, but data.save runs on every call, which
     * also keeps the settings and bookmarks.
     */
    private void remember() { if (mode.equals("entry")) { data.lastEntry=entry; data.lastSpread=spread; } data.save(); }
    /**
     * In entry mode the target is clamped to the pages, and hitting an end returns early without
     * changing focus. A real turn records oldSpread, the direction and the start time for the
     * animation. In other modes indexPage only has a floor of 0, and renderIndex clamps the top on
     * the next draw.
     */
    private void turn(int direction) { if (mode.equals("entry")) { int next=Math.max(0,Math.min(pages.size()-1,spread+direction)); if (next==spread) return; oldSpread=pages.get(spread); spread=next; stepList=false; flipDirection=direction; turned=System.nanoTime(); objectives=false; picking=false; selectDefault(); remember(); } else indexPage=Math.max(0,indexPage+direction); focused=-1; }

    /**
     * Moves to (x, y) in canvas units and scales by fontSize, so sizes below the one-pixel floor
     * are raised. The text is drawn without shadow.
     */
    private void text(GuiGraphics g, String value, int x, int y, int color, float percentOfType) { float size=fontSize(percentOfType); g.m_280168_().m_85836_(); g.m_280168_().m_252880_(x,y,0); g.m_280168_().m_85841_(size,size,1); g.m_280056_(this.f_96547_,value,0,0,color,false); g.m_280168_().m_85849_(); }
    /**
     * Each line moves down by spacing, which callers pass as their line height.
     */
    private void lines(GuiGraphics g, List<String> values, int x, int y, int color, float percent, int spacing) { for (String line: values) { text(g,line,x,y,color,percent); y+=spacing; } }
    /**
     * Fills from the top-left corner to x+width, y+height.
     */
    private void box(GuiGraphics g, int x, int y, int width, int height, int color) { g.m_280509_(x,y,x+width,y+height,color); }
    /**
     * Outlines the rectangle with four one-unit boxes.
     */
    private void edge(GuiGraphics g, int x, int y, int width, int height, int color) { box(g,x,y,width,1,color); box(g,x,y+height-1,width,1,color); box(g,x,y,1,height,color); box(g,x+width-1,y,1,height,color); }
    /**
     * Text that fits is returned unchanged. Otherwise characters are dropped from the end until
     * the text plus "..." fits, which can leave just "...".
     */
    private String clip(String value, int width, float percent) { float size=fontSize(percent); if (f_96547_.m_92895_(value)*size<=width) return value; while (!value.isEmpty()&&f_96547_.m_92895_(value+"...")*size>width) value=value.substring(0,value.length()-1); return value+"..."; }
    /**
     * Buttons are 22 tall. A button is highlighted when hovered or when focused equals hits.size()
     * before it is added, which is its position in draw order, so Tab follows the drawing
     * sequence. While interactive is false, a button is drawn plain and gets no hit.
     */
    private void button(GuiGraphics g, String label, int x, int y, int width, Runnable action) { Hit hit=new Hit(x,y,width,22,label,action); boolean active=interactive&&(hit.has(mx,my)||focused==hits.size()); if(interactive) hits.add(hit); box(g,x,y,width,22,active?-2695990:-1778489); edge(g,x,y,width,22,active?TEAL:-3622507); text(g,clip(label,width-12,.9f),x+6,y+7,active?TEAL:INK,.9f); }
    /**
     * An empty stack draws nothing and sets no hover. Hover and the tooltip are set only when
     * interactive and the cursor is within the icon's 16 × scale square.
     */
    private void item(GuiGraphics g, String id, int x, int y, float scaleAmount) { ItemStack stack=JournalData.item(id); if(stack.m_41619_()) return; g.m_280168_().m_85836_(); g.m_280168_().m_252880_(x,y,5); g.m_280168_().m_85841_(scaleAmount,scaleAmount,1); g.m_280480_(stack,0,0); g.m_280168_().m_85849_(); if(interactive&&mx>=x&&mx<x+16*scaleAmount&&my>=y&&my<y+16*scaleAmount){ hover=stack; tooltip=stack.m_41786_().getString()+"  [R recipes / U uses]"; } }
    /**
     * Redraws everything for one frame: it fits the canvas to the window, resets the per-frame
     * hit, hover and tooltip state, and draws the book, the tab bar, the view for the mode, the
     * footer and the tooltip.
     */
    @Override public void m_88315_(GuiGraphics g,int mouseX,int mouseY,float tick){
        // The scale fits the canvas with a 4-pixel margin on each side. Example: a 400 by 240 area
        // gives min(392/800, 232/480) = 0.483, and the offsets centre the rest. The mouse is
        // converted into canvas units so all hit tests share one coordinate space.
        scale=Math.min((f_96543_-8f)/W,(f_96544_-8f)/H); ox=(f_96543_-W*scale)/2f; oy=(f_96544_-H*scale)/2f; mx=(mouseX-ox)/scale; my=(mouseY-oy)/scale; hits.clear(); tooltip=""; hover=ItemStack.f_41583_; interactive=true;
        g.m_280509_(0,0,f_96543_,f_96544_,-1525869286);
        // From here until the matching call at the end, everything draws in canvas units.
        g.m_280168_().m_85836_(); g.m_280168_().m_252880_(ox,oy,0); g.m_280168_().m_85841_(scale,scale,1);
        paper(g);
        // Five tab buttons 67 wide with 5 units of spacing. The tab of the current mode is
        // prefixed with "> ".
        String[] labels={"Home","Topics","Quests","Search","Saved"}; String[] keys={"journey","chapters","quests","search","saved"}; int x=42; for(int index=0;index<labels.length;index++){ String key=keys[index]; int width=67; button(g,(mode.equals(key)?"> ":"")+labels[index],x,18,width,()->openMode(key)); x+=width+5; }
        // Aa cycles the text size 0, 1, 2, 0, cancels any running turn and reflows, so pagination
        // matches the new line heights before the next draw.
        button(g,"< Back",414,18,83,this::back); button(g,"Aa",598,18,42,()->{data.textSize=(data.textSize+1)%3;turned=0;reflow();data.save();}); button(g,data.animation?"Motion: on":"Motion: off",646,18,111,()->{data.animation=!data.animation;data.save();});
        // Entry and journey have their own views. Every other mode shares the list view.
        if(mode.equals("entry")) renderEntry(g); else if(mode.equals("journey")) renderJourney(g); else renderIndex(g);
        text(g,"JOURNAL OF THE NEW DAWN",54,449,-2570854,.9f);
        // While a projection is active, the key hint is replaced by a button that removes it.
        if(GuideClient.hasProjection()) button(g,"Remove projection",500,441,187,GuideClient::clearProjection); else text(g,"Arrow keys  turn   /  search   Esc  close",361,449,-5525334,.85f);
        button(g,"Close",699,441,60,this::m_7379_);
        // The tooltip is drawn last and raised in depth so it covers the pages. Its x is clamped
        // to 40–500, and its y is kept at least 45 and low enough that the box stays above about
        // 400 on the canvas, at 11 units per line.
        if(!tooltip.isEmpty()){ var lines=wrap(tooltip,266,.9f); int tipX=Math.max(40,Math.min(500,(int)mx)), tipY=Math.max(45,Math.min(390-lines.size()*11,(int)my+20)); g.m_280168_().m_85836_(); g.m_280168_().m_252880_(0,0,300); box(g,tipX-5,tipY-4,278,lines.size()*11+9,-232640462); edge(g,tipX-5,tipY-4,278,lines.size()*11+9,GOLD); lines(g,lines,tipX,tipY,-923697,.9f,11); g.m_280168_().m_85849_(); }
        g.m_280168_().m_85849_();
    }
    /**
     * Draws the cover, the ruled backing, three offset paper layers, the spine, the page rules and
     * the breadcrumb for the current view.
     */
    private void paper(GuiGraphics g){
        box(g,28,55,746,377,0x66000000); box(g,24,50,752,383,-14407380); edge(g,25,51,750,381,-7965623); edge(g,29,55,742,373,-12434884);
        // Faint horizontal rules every 9 units across the backing.
        for(int y=60;y<428;y+=9) box(g,31,y,736,1,183428558);
        box(g,40,65,720,355,-4213604); box(g,42,62,716,355,-2898004); box(g,44,59,712,355,PAPER); box(g,392,59,16,355,-1911108); box(g,399,59,2,355,-4609399);
        // Binding stitches every 58 units down the spine.
        for(int y=82;y<390;y+=58) box(g,398,y,4,8,-5137031); box(g,56,85,318,1,-3754610); box(g,426,85,318,1,-3754610);
        String leftCategory="";
        // The breadcrumb names the entry's category in entry mode, the chosen category in category
        // mode, and otherwise the mode itself in capitals.
        if(mode.equals("entry")&&data.entries.containsKey(entry)) leftCategory="HOME / "+categoryName(JournalData.str(data.entries.get(entry),"category"));
        else if(mode.equals("category")) leftCategory="HOME / "+categoryName(category);
        else leftCategory="JOURNAL / "+(mode.equals("journey")?"HOME":mode.toUpperCase(Locale.ROOT));
        text(g,clip(leftCategory,PW,.78f),58,71,MUTED,.78f); text(g,"LEARN / BUILD / UNDERSTAND",428,71,MUTED,.78f);
    }

    /**
     * Shows the current spread, animates a turn when one is running, and adds the navigation,
     * picker, step list, save and related buttons.
     */
    private void renderEntry(GuiGraphics g){
        if(pages.isEmpty()) return; Spread current=pages.get(spread);
        // Progress runs from 0 to 1 over 430 ms after a turn, and turned = 0 counts as finished.
        // Example: 215 ms after a turn gives 0.5.
        double progress=previewTurn>=0?previewTurn:(turned==0?1:(System.nanoTime()-turned)/430_000_000.0);
        // Animation needs the setting on, a previous spread, and unfinished progress.
        if(data.animation&&oldSpread!=null&&progress<1){
            // Turns off hit and hover registration so the pages under the moving leaf cannot be
            // clicked.
            interactive=false;
            // A forward turn shows the old left page and the new right page underneath, and a
            // backward turn the reverse, so the moving leaf uncovers the destination.
            if(flipDirection>0){renderLeft(g,oldSpread);renderRight(g,current);}else{renderLeft(g,current);renderRight(g,oldSpread);}
            g.m_280262_();
            // pageTurn receives two callbacks that draw the whole old and new spreads, then draws
            // the leaf at the current progress. interactive is restored so the buttons below
            // register.
            pageTurn.prepare(g,turned,side->{paper(side);renderLeft(side,oldSpread);renderRight(side,oldSpread);},side->{paper(side);renderLeft(side,current);renderRight(side,current);}); pageTurn.draw(g,progress,flipDirection); interactive=true;
        } else { renderLeft(g,current); renderRight(g,current); }
        button(g,"< Previous",48,410,90,()->turn(-1));
        // On the last page the label offers the next guide. It reads Continue when the next page
        // is the same step and Next step otherwise.
        button(g,spread==pages.size()-1?"Next guide >":(pages.get(spread+1).stepNumber()==pages.get(spread).stepNumber()?"Continue >":"Next step >"),654,410,98,this::nextAction);
        // Recipes, All steps and objectives each clear the other two, so at most one left-page
        // panel is chosen at a time.
        button(g,picking?"Illustration":"Recipes",145,410,84,()->{picking=!picking;stepList=false;objectives=false;pickerPage=0;});
        button(g,stepList?"Illustration":"All steps",235,410,97,()->{stepList=!stepList;picking=false;objectives=false;stepPage=0;});
        // remove returns false when the entry is not saved, which triggers the add, so one click
        // toggles the bookmark.
        button(g,data.bookmarks.contains(entry)?"Saved":"Save",429,410,65,()->{if(!data.bookmarks.remove(entry))data.bookmarks.add(entry);data.save();});
        button(g,"Related help",500,410,95,()->openMode("related")); text(g,(spread+1)+" / "+pages.size(),696,393,MUTED,.8f);
    }
    private void renderRight(GuiGraphics g,Spread page){
        // The step header also acts as a PW by 16 hit area that toggles the step list.
        int y=100; text(g,"STEP "+page.stepNumber()+" OF "+page.total()+" / CLICK FOR ALL STEPS",428,y,GOLD,.8f);
        // The bar width is PW*stepNumber/total, with a minimum of 2. Example: step 3 of 10 gives 93
        // px.
        if(interactive) hits.add(new Hit(428,y,PW,16,"All steps",()->{stepList=!stepList;picking=false;objectives=false;})); box(g,428,112,PW,2,-2569816); box(g,428,112,Math.max(2,PW*page.stepNumber()/page.total()),2,TEAL); y+=20; lines(g,page.heading(),428,y,TEAL,typeScale()*1.13f,lineHeight()+2); y+=page.heading().size()*(lineHeight()+2)+13; lines(g,page.body(),428,y,INK,typeScale(),lineHeight()); y+=page.body().size()*lineHeight()+15;
        // The READY WHEN block follows the body and appears only on the slice that carries the
        // success lines.
        if(!page.success().isEmpty()){ box(g,428,y,PW,1,-3623538); text(g,"READY WHEN",428,y+10,GOLD,.8f); lines(g,page.success(),436,y+25,INK,.92f,12); }
        // The entry name is repeated in the right-page footer, clipped to the column.
        text(g,clip(JournalData.str(this.data.entries.get(page.entry()),"name"),PW,.78f),428,389,MUTED,.78f);
    }
    /**
     * Up to three title lines head the left page. The step list, objectives and recipe panels are
     * shown only when the drawn page belongs to the open entry. Otherwise the step's visual key
     * chooses an illustration, checked in a fixed order.
     */
    private void renderLeft(GuiGraphics g,Spread page){ JsonObject entryObject=data.entries.get(page.entry()); var title=wrap(JournalData.str(entryObject,"name"),PW,1.18f); lines(g,title.subList(0,Math.min(3,title.size())),58,99,TEAL,1.18f,15); if(stepList&&page.entry().equals(entry)){renderSteps(g);return;} if(objectives&&page.entry().equals(entry)){renderObjectives(g,entryObject);return;} if(picking&&page.entry().equals(entry)){renderRecipes(g,entryObject);return;} JsonObject step=page.step(); String visual=JournalData.str(step,"visual"); List<String> items=JournalData.strings(step,"items"); int y=155;
        // Each special visual draws its own layout and returns, and blueprint and ritual also need
        // their data on the entry. The forge view adds three buttons that start a tutorial or a
        // projection.
        if(visual.equals("blueprint")&&entryObject.has("blueprint")){renderBlueprint(g,entryObject);return;} if(visual.equals("process")&&step.has("process")){renderProcess(g,step);return;} if(visual.equals("fusion")){renderFusion(g,58,y);return;} if(visual.equals("dyson_flow")){renderDysonFlow(g,58,y);return;} if(visual.equals("dyson_tiers")){renderDysonTiers(g,58,y);return;} if(visual.equals("forge")){renderForge(g,58,y); button(g,"Build in 3D",58,367,95,GuideClient::tutorial); button(g,"Floor ghost",159,367,94,GuideClient::projectForge); button(g,"Pedestals",259,367,108,()->GuideClient.project("forbidden/forge",1)); return;} if(visual.equals("ritual")&&entryObject.has("ritual")){renderRitual(g,entryObject.getAsJsonObject("ritual"),58,y+8); button(g,"Ritual ghost",58,367,116,()->GuideClient.project("forbidden/forge",1)); return;}
        // A recipe visual needs the jei mod loaded and at least one recipe for the first item.
        // When it has none, drawing falls through to the item grid. While not interactive, the
        // mouse is passed as −999 so the preview reports no hover.
        if(visual.equals("recipe")&&!items.isEmpty()&&ModList.get().isLoaded("jei")){var choices=JournalRecipes.choices(items.get(0),false);if(!choices.isEmpty()){var choice=choices.get(0);text(g,clip(choice.title(),PW,1),58,y,TEAL,1);ItemStack result=choice.draw(g,58,y+17,PW,173,interactive?mx:-999,interactive?my:-999);if(!result.m_41619_())hover=result;String startId=items.get(0);button(g,"Choose item or recipe",58,367,173,()->{picking=true;selectedItem=startId;recipeIndex=0;});if(entryObject.has("walkthrough"))button(g,"Full guide",239,367,128,()->navigate(JournalData.str(entryObject,"walkthrough")));return;}}
        // With no items on the step, the entry's icon is shown alone.
        if(items.isEmpty()) items=List.of(JournalData.str(entryObject,"icon"));
        // Up to six items: one item centred at 4×, two in two columns, more in three columns at
        // 2.3× with rows 87 apart. Example: the fifth of five sits in row 1, column 1, with
        // columnWidth 103, x = 58+103+51 = 212 and y = 155+23+87 = 265. Flow visuals draw >
        // between columns.
        int count=Math.min(items.size(),6), columns=count==1?1:(count==2?2:3); for(int index=0;index<count;index++){int row=index/columns, column=index%columns, columnWidth=PW/columns, x=58+column*columnWidth+columnWidth/2, itemY=y+23+row*87; float itemScale=count==1?4f:2.3f; box(g,x-26,itemY+49,52,1,GOLD); item(g,items.get(index),x-(int)(8*itemScale),itemY,itemScale); ItemStack stack=JournalData.item(items.get(index)); var names=wrap(stack.m_41619_()?"":stack.m_41786_().getString(),columnWidth-8,.88f); lines(g,names.subList(0,Math.min(2,names.size())),58+column*columnWidth+4,itemY+(count==1?76:55),INK,.88f,11); if(visual.equals("flow")&&column<columns-1) text(g,">",x+columnWidth/2-4,itemY+16,GOLD,1.3f);} 
        // The footer picks one of these, in order: a structure projection, a link to a known
        // walkthrough, the first prerequisite if it exists and is visible, an obelisk projection
        // for that one entry, or a hover hint.
        if(entryObject.has("project")){JsonObject project=entryObject.getAsJsonObject("project");button(g,"Project structure",58,368,155,()->GuideClient.projectNative(JournalData.str(project,"book"),JournalData.str(project,"entry"),project.get("variant").getAsInt()));}
        else if(entryObject.has("walkthrough")&&data.entries.containsKey(JournalData.str(entryObject,"walkthrough"))){text(g,"NEED THE COMPLETE PROCESS?",58,355,GOLD,.8f);button(g,"Open full walkthrough",58,368,PW,()->navigate(JournalData.str(entryObject,"walkthrough")));}
        else{List<String> prerequisites=JournalData.strings(entryObject,"prerequisites");if(!prerequisites.isEmpty()){text(g,"BEFORE THIS",58,355,GOLD,.8f);String first=prerequisites.get(0);if(data.entries.containsKey(first)&&visible(data.entries.get(first)))button(g,JournalData.str(data.entries.get(first),"name"),58,368,PW,()->navigate(first));}else if(page.entry().equals("forbidden/obelisk"))button(g,"Project obelisk",58,368,146,()->GuideClient.project("forbidden/obelisk",0));else text(g,"Hover an item: R for recipes, U for uses",58,378,MUTED,.8f);}
    }
    /**
     * Draws one layer of the entry's blueprint as a top-view grid next to a paged material legend,
     * with layer buttons and a projection button. The blueprint needs at least one layer and a
     * project object.
     */
    private void renderBlueprint(GuiGraphics g, JsonObject object){
        // Cell size is min(28, 148 / larger side), and the grid is centred in a 150-wide area.
        // Example: a 7 by 7 layer gives cells of 21 and originX = 58 + (150−147)/2 = 59. The layer
        // index is wrapped, so a stale index from a larger blueprint still lands in range.
        JsonObject blueprint=object.getAsJsonObject("blueprint"); JsonArray layers=blueprint.getAsJsonArray("layers"); blueprintLayer=Math.floorMod(blueprintLayer,layers.size()); JsonArray layer=layers.get(blueprintLayer).getAsJsonArray(); JsonObject palette=blueprint.getAsJsonObject("palette"); int rows=layer.size(),columns=layer.get(0).getAsString().length(),cell=Math.min(28,148/Math.max(rows,columns)),originX=58+(150-columns*cell)/2,originY=178;
        text(g,"TOP VIEW / NORTH UP",58,154,GOLD,.8f); text(g,"Keep pale cells empty",58,166,MUTED,.75f);
        // A space in the layer string is a cell that must stay empty and is drawn pale. Any
        // character found in the palette gets its item icon scaled to the cell, labelled with the
        // character.
        for(int row=0;row<rows;row++)for(int column=0;column<columns;column++){String key=String.valueOf(layer.get(row).getAsString().charAt(column)); int x=originX+column*cell,y=originY+row*cell; box(g,x,y,cell-1,cell-1,key.equals(" ")?-1909816:-3684951); edge(g,x,y,cell-1,cell-1,-4608626); if(palette.has(key)){item(g,palette.get(key).getAsString(),x+1,y+1,(cell-3)/16f); text(g,key,x+1,y+cell-8,INK,.65f);}}
        // The legend lists palette symbols that also have a count, five per page. legendPage wraps
        // over ceil(n/5) pages, so 12 materials give 3 pages and the fourth click returns to the
        // first.
        ArrayList<String> materials=new ArrayList<>(); palette.entrySet().forEach(entry->{if(blueprint.getAsJsonObject("counts").has(entry.getKey()))materials.add(entry.getKey());}); int size=5; legendPage=Math.floorMod(legendPage,Math.max(1,(materials.size()+size-1)/size)); for(int index=0;index<size&&legendPage*size+index<materials.size();index++){String symbol=materials.get(legendPage*size+index); String material=palette.get(symbol).getAsString(); int y=180+index*29; item(g,material,216,y,1f); text(g,symbol+" x"+blueprint.getAsJsonObject("counts").get(symbol).getAsInt(),236,y,GOLD,.78f); var names=wrap(JournalData.item(material).m_41786_().getString(),132,.78f); lines(g,names.subList(0,Math.min(2,names.size())),236,y+10,INK,.78f,9);}
        // The button only increments the page, and the wrap on the next draw brings it back into
        // range.
        if(materials.size()>size) button(g,"More materials",218,151,150,()->legendPage++);
        // Both layer buttons wrap, so going down from the first layer jumps to the top one.
        button(g,"< Layer",58,340,78,()->blueprintLayer=Math.floorMod(blueprintLayer-1,layers.size())); text(g,(blueprintLayer+1)+" / "+layers.size()+" bottom up",144,347,MUTED,.78f); button(g,"Layer >",290,340,78,()->blueprintLayer=(blueprintLayer+1)%layers.size());
        // The in-world projection always uses variant 0.
        JsonObject project=object.getAsJsonObject("project"); button(g,"Project this build in the world",58,368,PW,()->GuideClient.projectNative(JournalData.str(project,"book"),JournalData.str(project,"entry"),0));
    }
    /**
     * Shows up to three nodes. The split layout with exactly three draws one wide node over two
     * tall ones joined by gold connectors. Otherwise nodes stack 67 apart with v arrows between
     * them, left out for the list layout.
     */
    private void renderProcess(GuiGraphics g,JsonObject object){JsonArray process=object.getAsJsonArray("process");int count=Math.min(3,process.size());String layout=JournalData.str(object,"process_layout");if(layout.equals("split")&&count==3){processNode(g,process.get(0).getAsJsonObject(),58,159,PW,false);box(g,212,212,1,18,GOLD);box(g,132,229,162,1,GOLD);box(g,132,229,1,10,GOLD);box(g,293,229,1,10,GOLD);processNode(g,process.get(1).getAsJsonObject(),58,241,150,true);processNode(g,process.get(2).getAsJsonObject(),218,241,150,true);} else for(int index=0;index<count;index++){int y=159+index*67;processNode(g,process.get(index).getAsJsonObject(),58,y,PW,false);if(index<count-1&&!layout.equals("list"))text(g,"v",205,y+54,GOLD,1);}text(g,"Follow the flow; configure each connection",58,374,MUTED,.8f);}
    /**
     * Large nodes are 110 tall, with up to three label lines and four detail lines below the icon.
     * Small nodes are 53 tall, with the label clipped to one line and two detail lines beside the
     * icon.
     */
    private void processNode(GuiGraphics g,JsonObject node,int x,int y,int width,boolean large){int height=large?110:53;box(g,x,y,width,height,-1844027);edge(g,x,y,width,height,-3885940);item(g,JournalData.str(node,"item"),x+7,y+10,large?1.35f:1.8f);if(large){var labels=wrap(JournalData.str(node,"label"),width-42,.85f);lines(g,labels.subList(0,Math.min(3,labels.size())),x+35,y+8,TEAL,.85f,11);var details=wrap(JournalData.str(node,"detail"),width-16,.84f);lines(g,details.subList(0,Math.min(4,details.size())),x+8,y+49,INK,.84f,11);}else{text(g,clip(JournalData.str(node,"label"),width-55,.91f),x+45,y+8,TEAL,.91f);var details=wrap(JournalData.str(node,"detail"),width-57,.84f);lines(g,details.subList(0,Math.min(2,details.size())),x+45,y+24,INK,.84f,11);}}
    /**
     * Each criterion is wrapped and followed by a blank line, 13 lines per page. pages is the last
     * page index, (n−1)/13, so 27 lines give index 2 and three pages. The page index is clamped
     * each draw, and a placeholder sentence stands in when no criteria exist.
     */
    private void renderObjectives(GuiGraphics g,JsonObject object){ArrayList<String> lines=new ArrayList<>();var criteria=JournalData.strings(object,"criteria");if(criteria.isEmpty())criteria=List.of("This is a reference page. Use the quest book for progress and rewards.");for(String criterion:criteria){lines.addAll(wrap(criterion,PW,.95f));lines.add("");}int size=13,pages=Math.max(0,(lines.size()-1)/size);objectivePage=Math.min(objectivePage,pages);int start=objectivePage*size;text(g,"CHECK IN THE QUEST BOOK",58,158,GOLD,.85f);lines(g,lines.subList(start,Math.min(lines.size(),start+size)),58,181,INK,.95f,12);if(pages>0){button(g,"< Tasks",58,344,78,()->objectivePage=Math.max(0,objectivePage-1));text(g,(objectivePage+1)+" / "+(pages+1),148,351,MUTED,.85f);button(g,"Tasks >",290,344,78,()->objectivePage=Math.min(pages,objectivePage+1));}button(g,"See prerequisites and related help",58,374,PW,()->openMode("related"));}
    /**
     * Merges the entry's targets with every step's items in first-seen order without duplicates,
     * then drops ids whose item stack is empty.
     */
    private List<String> targets(JsonObject object){LinkedHashSet<String> targets=new LinkedHashSet<>(JournalData.strings(object,"targets"));for(var element:object.getAsJsonArray("steps_v2"))targets.addAll(JournalData.strings(element.getAsJsonObject(),"items"));targets.removeIf(id->JournalData.item(id).m_41619_());return new ArrayList<>(targets);}
    /**
     * An unknown selectedItem resets to the first target. The picker shows three items per page,
     * capped at page (n−1)/3. Without the jei mod only the item list is drawn. recipeIndex wraps
     * over the current choices, and the toggle switches between recipes and uses, starting again
     * at the first choice.
     */
    private void renderRecipes(GuiGraphics g,JsonObject object){List<String> items=targets(object);if(items.isEmpty()){lines(g,wrap("No craftable item is specified for this walkthrough. Follow its gathering or encounter instructions.",PW,1),58,165,INK,1,14);return;}if(!items.contains(selectedItem))selectedItem=items.get(0);int size=3,start=pickerPage*size;for(int index=0;index<size&&start+index<items.size();index++){String id=items.get(start+index);item(g,id,60,151+index*25,1.1f);button(g,(id.equals(selectedItem)?"> ":"")+JournalData.item(id).m_41786_().getString(),84,149+index*25,284,()->{selectedItem=id;recipeIndex=0;});}if(items.size()>size){button(g,"< Items",58,226,72,()->pickerPage=Math.max(0,pickerPage-1));text(g,(start+1)+"-"+Math.min(start+size,items.size())+" / "+items.size(),141,234,MUTED,.8f);button(g,"Items >",290,226,78,()->pickerPage=Math.min((items.size()-1)/size,pickerPage+1));}if(!ModList.get().isLoaded("jei"))return;var choices=JournalRecipes.choices(selectedItem,uses);if(choices.isEmpty())lines(g,wrap("No "+(uses?"uses":"recipe")+" is indexed. This item may come from loot, exploration or an unindexed process.",PW,.95f),58,267,INK,.95f,13);else{recipeIndex=Math.floorMod(recipeIndex,choices.size());var choice=choices.get(recipeIndex);text(g,clip(choice.title(),PW,.88f),58,253,TEAL,.88f);ItemStack result=choice.draw(g,58,265,PW,89,mx,my);if(!result.m_41619_()){hover=result;tooltip=result.m_41786_().getString()+"  [R recipes / U uses]";}button(g,"<",58,356,25,()->recipeIndex=Math.floorMod(recipeIndex-1,choices.size()));text(g,(recipeIndex+1)+" / "+choices.size(),92,363,MUTED,.9f);button(g,">",145,356,25,()->recipeIndex=(recipeIndex+1)%choices.size());button(g,"Open in JEI",177,356,107,choice::open);}button(g,uses?"Recipes":"Uses",291,356,77,()->{uses=!uses;recipeIndex=0;});text(g,"Previews use your current pack's recipes.",58,389,MUTED,.78f);}
    /**
     * Six 3 by 3 injector faces in two rows of three, 102 units apart across and 78 down, each
     * labelled with its side.
     */
    private void renderFusion(GuiGraphics g,int x,int y){text(g,"54-SLOT FUSION ARRAY",x,y,GOLD,.85f);String[] labels={"NORTH","SOUTH","WEST","EAST","ABOVE","BELOW"};for(int face=0;face<6;face++){int faceX=x+(face%3)*102,faceY=y+25+(face/3)*78;for(int row=0;row<3;row++)for(int column=0;column<3;column++){box(g,faceX+column*16,faceY+row*16,14,14,-11179152);edge(g,faceX+column*16,faceY+row*16,14,14,GOLD);}text(g,labels[face],faceX,faceY+53,TEAL,.8f);}lines(g,wrap("Each panel: 3 x 3 injectors.\nCenter each panel five blocks from the core.\nEvery working face points inward.",PW,.92f),x,y+184,INK,.92f,13);}
    /**
     * A 9 by 9 floor map: a dot cell is left blank, P, A and C cells take three colours, and the
     * centre cell gets a + marker.
     */
    private void renderForge(GuiGraphics g,int x,int y){text(g,"FORGE FLOOR / TOP VIEW",x,y,GOLD,.85f);String[] rows={"...PPP...",".PPPAPPP.",".PAPPPAP.","PPPPCPPPP","PAPCACPAP","PPPPCPPPP",".PAPPPAP.",".PPPAPPP.","...PPP..."};for(int row=0;row<9;row++)for(int column=0;column<9;column++){char cell=rows[row].charAt(column);if(cell!='.'){box(g,x+column*16,y+22+row*16,15,15,cell=='P'?-10131605:(cell=='A'?-10446192:-5074096));if(column==4&&row==4)text(g,"+",x+4+column*16,y+25+row*16,0xFFFFFFFF,1);}}lines(g,wrap("Gray: polished darkstone\n\nTeal: arcane chiseled\n\nGold: chiseled arcane\n\nTable above +",149,.9f),x+160,y+25,INK,.9f,12);text(g,"Activate the floor before placing pedestals.",x,y+178,MUTED,.8f);}
    /**
     * Inputs are spread evenly on an ellipse of radius 100 by 60 around the centre item. Example:
     * four inputs sit at (cx+100, cy), (cx, cy+60), (cx−100, cy) and (cx, cy−60), since y grows
     * downward.
     */
    private void renderRitual(GuiGraphics g,JsonObject ritual,int x,int y){text(g,"RITUAL / TIER "+JournalData.str(ritual,"tier"),x,y,GOLD,.9f);int cx=x+150,cy=y+87;JsonArray inputs=ritual.getAsJsonArray("inputs");for(int index=0;index<inputs.size();index++){JsonObject input=inputs.get(index).getAsJsonObject();double angle=Math.PI*2*index/inputs.size();int itemX=cx+(int)(100*Math.cos(angle)),itemY=cy+(int)(60*Math.sin(angle));box(g,itemX-15,itemY-15,30,30,-2238268);edge(g,itemX-15,itemY-15,30,30,GOLD);item(g,JournalData.str(input,"item"),itemX-12,itemY-12,1.5f);text(g,JournalData.str(input,"count"),itemX+10,itemY+8,TEAL,.85f);}item(g,JournalData.str(ritual,"center"),cx-16,cy-16,2);text(g,"CENTER",cx-20,cy+22,MUTED,.75f);lines(g,wrap(JournalData.str(ritual,"costs"),PW,.9f),x,y+165,INK,.9f,12);}
    /**
     * Continue reading appears only when the saved entry still exists and is visible, and
     * otherwise a route card takes its place. A popular topic card is drawn only for a category id
     * that is present, using its first match.
     */
    private void renderJourney(GuiGraphics g){text(g,"What would you like to build?",58,101,TEAL,1.24f);text(g,"Search an item, machine, mod or problem.",58,127,MUTED,.92f);button(g,"Search the whole Journal...",58,148,PW,()->{query="";openMode("search");});card(g,"New here? Start your first day","Gather, craft, and follow your first quest.","minecraft:crafting_table",58,184,56,()->navigate("basics/first_steps"));if(!data.lastEntry.isEmpty()&&data.entries.containsKey(data.lastEntry)&&visible(data.entries.get(data.lastEntry)))card(g,"Continue reading",JournalData.str(data.entries.get(data.lastEntry),"name"),JournalData.str(data.entries.get(data.lastEntry),"icon"),58,247,58,this::resume);else card(g,"Plan your progression","See how technology and magic connect.","minecraft:compass",58,247,58,()->navigate("start/route"));card(g,"Follow a quest","Choose the chapter, then the quest's name.","minecraft:book",58,312,56,()->openMode("quests"));button(g,"Using this Journal",58,377,150,()->navigate("basics/journal"));button(g,"All topics",218,377,150,()->openMode("chapters"));text(g,"POPULAR TOPICS",428,102,GOLD,.9f);String[] topics={"reactors","fuels","forbidden","storage","dyson"};String[] descriptions={"Build a reactor or multiblock","Make fuels and handle waste","Perform a forge ritual","Store items and automate crafts","Build a Dyson sphere"};for(int index=0;index<topics.length;index++){String id=topics[index];for(var object:data.categories)if(JournalData.str(object,"id").equals(id)){card(g,descriptions[index],categoryName(id),JournalData.str(object,"icon"),428,125+index*53,48,()->openCategory(id));break;}}}
    /**
     * starts collects the first page index of each step number, shown six per page. Choosing a
     * step jumps there without animation and without pushing history, then saves the position.
     */
    private void renderSteps(GuiGraphics g){ArrayList<Integer> starts=new ArrayList<>();int last=-1;for(int index=0;index<pages.size();index++)if(pages.get(index).stepNumber()!=last){last=pages.get(index).stepNumber();starts.add(index);}int size=6;stepPage=Math.max(0,Math.min(stepPage,(starts.size()-1)/size));text(g,"CHOOSE A STEP",58,150,GOLD,.85f);for(int index=0;index<size&&stepPage*size+index<starts.size();index++){int target=starts.get(stepPage*size+index);Spread step=pages.get(target);String label=step.stepNumber()+". "+JournalData.str(step.step(),"title");button(g,(step.stepNumber()==pages.get(spread).stepNumber()?"> ":"")+label,58,169+index*30,PW,()->{spread=target;stepList=false;turned=0;previewTurn=-1;selectDefault();remember();});}if(starts.size()>size){button(g,"< Steps",58,352,82,()->stepPage=Math.max(0,stepPage-1));text(g,(stepPage+1)+" / "+((starts.size()+size-1)/size),185,359,MUTED,.85f);button(g,"Steps >",286,352,82,()->stepPage=Math.min((starts.size()-1)/size,stepPage+1));}button(g,"View quest objectives",58,378,PW,()->{stepList=false;objectives=true;objectivePage=0;});}
    /**
     * Builds the list for every mode other than entry and journey, filtering and sorting it, then
     * draws the heading, the search box and filters when searching, eight cards per page, and
     * paging buttons.
     */
    private void renderIndex(GuiGraphics g){
        ArrayList<JsonObject> all=new ArrayList<>(); String heading; boolean topicMode=mode.equals("chapters")||mode.equals("quests");
        // Quest mode lists categories whose kind is quests, and topics mode lists the rest.
        if(topicMode){for(var object:data.categories)if(mode.equals("quests")==JournalData.str(object,"kind").equals("quests"))all.add(object);heading=mode.equals("quests")?"Choose your quest chapter":"Browse by mod or topic";}
        else if(mode.equals("next")){all.addAll(nextEntries());if(all.isEmpty()&&data.entries.containsKey(entry))for(String relatedId:JournalData.strings(data.entries.get(entry),"related"))if(data.entries.containsKey(relatedId)&&visible(data.entries.get(relatedId)))all.add(data.entries.get(relatedId));heading="Where to go next";}
        else { Set<String> related=new LinkedHashSet<>(); if(mode.equals("related")&&data.entries.containsKey(entry)){related.addAll(JournalData.strings(data.entries.get(entry),"prerequisites"));related.addAll(JournalData.strings(data.entries.get(entry),"related"));} for(var object:data.entries.values()){if(!visible(object))continue;String id=JournalData.str(object,"id");if(mode.equals("saved")&&!data.bookmarks.contains(id))continue;if(mode.equals("related")&&!related.contains(id))continue;if(mode.equals("category")&&!JournalData.str(object,"category").equals(category))continue;if(mode.equals("search")&&(!matchesFilter(object)||searchScore(object)==0))continue;all.add(object);}
            // The heading follows the mode. The category mode uses the category's name.
            heading=mode.equals("search")?"Find a guide":mode.equals("saved")?"Saved guides":(mode.equals("related")?"Prerequisites and related help":categoryName(category));}
        // Search results sort by score, highest first, then by name. searchScore runs again for
        // each comparison, but the joined text comes from the cache.
        if(mode.equals("search"))all.sort(Comparator.comparingInt(this::searchScore).reversed().thenComparing(object->JournalData.str(object,"name")));
        text(g,clip(heading,PW,1.2f),58,101,TEAL,1.2f);
        // Clicking the query box starts typing, and a trailing underscore marks typing mode. Each
        // filter button shows a > on the active one.
        if(mode.equals("search")){box(g,58,123,PW,24,-2435137);edge(g,58,123,PW,24,searching?TEAL:GOLD);text(g,clip(query.isEmpty()&&!searching?"Click to search...":query+(searching?"_":""),PW-14,1),65,131,INK,1);hits.add(new Hit(58,123,PW,24,"Search",()->searching=true));String[] filters={"All","Guides","Quests","Help"},ids={"all","guides","quests","help"};for(int index=0;index<4;index++){String id=ids[index];button(g,(searchFilter.equals(id)?"> ":"")+filters[index],428+index*78,123,72,()->filter(id));}text(g,all.size()+" matches",628,101,MUTED,.84f);}else text(g,all.size()+" "+(topicMode?"topics":"guides")+" / select one to open",58,127,MUTED,.85f);
        // pages is the last page index, and clamping indexPage here pulls back a turn past the end
        // or a list that shrank.
        int size=8,pages=Math.max(0,(all.size()-1)/size);indexPage=Math.max(0,Math.min(indexPage,pages));
        // Eight cards per page in two columns of four, 58 apart. Example: index 5 lands in column
        // 1, row 1, at x 428 and y 215. Topic cards open a category, and the others open the
        // entry.
        for(int index=0;index<size&&indexPage*size+index<all.size();index++){JsonObject object=all.get(indexPage*size+index);int column=index/4,row=index%4,x=column==0?58:428,y=157+row*58;String subtitle=topicMode?categoryDescription(object):(JournalData.str(object,"id").startsWith("quests/")?"Quest walkthrough / ":"Guide / ")+categoryName(JournalData.str(object,"category"));card(g,JournalData.str(object,"name"),subtitle,JournalData.str(object,"icon"),x,y,52,()->{if(topicMode)openCategory(JournalData.str(object,"id"));else navigate(JournalData.str(object,"id"));});}
        // The empty-list message depends on the mode: saved, next, or a search and filter hint.
        if(all.isEmpty())lines(g,wrap(mode.equals("saved")?"Use Save on a guide to keep it here.":(mode.equals("next")?"This guide is complete. Use Back to return to your chapter, or Home to choose your next project.":"No matches. Try a shorter item or machine name, or browse Topics."),PW,1),58,168,MUTED,1,14);
        button(g,"< Previous",58,410,95,()->turn(-1));button(g,"Next >",637,410,102,()->turn(1));text(g,(indexPage+1)+" / "+(pages+1),373,417,MUTED,.8f);}

    /**
     * Only the left button counts. A click during a running animation is consumed and ignored.
     * Otherwise the first hit in draw order containing the canvas point runs.
     */
    @Override public boolean m_6375_(double x,double y,int button){ if(button!=0)return false; if(turned!=0&&data.animation&&(System.nanoTime()-turned)<430_000_000L)return true; for(Hit hit:new ArrayList<>(hits)) if(hit.has((x-ox)/scale,(y-oy)/scale)){hit.action().run();return true;} return false; }
    /**
     * Scrolling down, a negative amount, turns forward, and scrolling up turns back.
     */
    @Override public boolean m_6050_(double x,double y,double amount){turn(amount<0?1:-1);return true;}
    /**
     * Escape first leaves search typing, then closes. Backspace or Alt+Left goes back when not
     * typing, and Alt+Left is checked before plain Left turns a page. While typing, Backspace
     * trims the query, Enter ends typing, and every key is consumed. Tab moves focus modulo the
     * hit count (at least 1), with Shift reversing. Slash opens search and sets slashOpened so the
     * following character event skips the slash. R and U show recipes or uses for the hovered item
     * when the jei mod is loaded.
     */
    @Override public boolean m_7933_(int key,int scan,int modifiers){ if(key==GLFW.GLFW_KEY_ESCAPE){if(searching){searching=false;return true;}m_7379_();return true;} if(!searching&&((key==GLFW.GLFW_KEY_LEFT&&(modifiers&GLFW.GLFW_MOD_ALT)!=0)||key==GLFW.GLFW_KEY_BACKSPACE)){back();return true;} if(searching){if(key==GLFW.GLFW_KEY_BACKSPACE&&!query.isEmpty()){query=query.substring(0,query.length()-1);indexPage=0;}if(key==GLFW.GLFW_KEY_ENTER)searching=false;return true;} if(key==GLFW.GLFW_KEY_TAB){focused=Math.floorMod(focused+((modifiers&GLFW.GLFW_MOD_SHIFT)!=0?-1:1),Math.max(1,hits.size()));return true;} if(key==GLFW.GLFW_KEY_ENTER&&focused>=0&&focused<hits.size()){hits.get(focused).action().run();return true;} if(key==GLFW.GLFW_KEY_RIGHT||key==GLFW.GLFW_KEY_PAGE_DOWN){turn(1);return true;} if(key==GLFW.GLFW_KEY_LEFT||key==GLFW.GLFW_KEY_PAGE_UP){turn(-1);return true;} if(key==GLFW.GLFW_KEY_SLASH){openMode("search");slashOpened=true;return true;} if((key==GLFW.GLFW_KEY_R||key==GLFW.GLFW_KEY_U)&&!hover.m_41619_()&&ModList.get().isLoaded("jei")){JournalRecipes.show(hover,key==GLFW.GLFW_KEY_U);return true;} return super.m_7933_(key,scan,modifiers); }
    /**
     * Only printable characters (space and above) are appended, and the query is capped at 80
     * characters. Each edit returns to the first results page. The slash that opened search is not typed.
     */
    @Override public boolean m_5534_(char character,int modifiers){ if(slashOpened){slashOpened=false;if(character=='/')return true;} if(searching&&character>=' '&&query.length()<80){query+=character;indexPage=0;return true;} return false;}
    /**
     * Saves the reading position and closes pageTurn before the inherited behaviour runs.
     */
    @Override public void m_7379_(){remember();pageTurn.close();super.m_7379_();}
    /**
     * Closes pageTurn here as well before passing on to the inherited behaviour.
     */
    @Override public void m_7861_(){pageTurn.close();super.m_7861_();}

    /**
     * Nine tier rows 21 units apart in alternating shades. Each row's value is 1 << (index+1), so
     * Iron shows 2 and the ninth row 512, highlighted in teal.
     */
    private void renderDysonTiers(GuiGraphics g,int x,int y){text(g,"TIER                         UNITS / ITEM",x,y,TEAL,.85f);String[] names={"Iron","Gold","Diamond","Emerald","Draconium","Awakened Draconium","Nether Star","Neutronium","Cosmilite"};String[] ids={"iron","gold","diamond","emerald","draconium","awakened","nether_star","neutronium","cosmilite"};for(int index=0;index<9;index++){int rowY=y+18+index*21;box(g,x,rowY,PW,20,index%2==0?-1975351:-1449264);item(g,"borrowed_dawn_companion:"+ids[index]+"_solar_sail",x+4,rowY+2,1);text(g,names[index],x+26,rowY+6,INK,.85f);text(g,""+(1<<(index+1)),x+258,rowY+6,index==8?TEAL:GOLD,.95f);}text(g,"Launcher speed: 1x / 2x / 3x / 4x",x,y+211,MUTED,.8f);text(g,"Cosmilite: 512 x 4 = 2048x throughput",x,y+223,TEAL,.8f);}
    /**
     * Three steps stacked 70 apart, each with an icon, a title and wrapped details, joined by gold
     * arrows.
     */
    private void renderDysonFlow(GuiGraphics g,int x,int y){String[] icons={"dysoncubeproject:beam","dysoncubeproject:solar_sail","dysoncubeproject:ray_receiver_controller"},titles={"1. Make room","2. Collect starlight","3. Receive power"},details={"1 beam supports 6 panels","1 ordinary sail adds 1 panel","Clear daylight + open sky"};for(int index=0;index<3;index++){int cardY=y+index*70;item(g,icons[index],x+4,cardY+4,2);text(g,titles[index],x+48,cardY+5,TEAL,1);lines(g,wrap(details[index],PW-52,.88f),x+48,cardY+23,INK,.88f,12);if(index<2){box(g,x+19,cardY+40,2,15,GOLD);text(g,"v",x+17,cardY+52,GOLD,.9f);}}}

    /** Development audit: re-paginates every entry at every text size against the page bounds. */
    public int auditAllPages(){String previousEntry=entry;String previousMode=mode;int previousTextSize=data.textSize;int previousSpread=spread;int total=0;for(int size=0;size<3;size++){data.textSize=size;for(String id:data.entries.keySet()){entry=id;mode="entry";reflow();for(Spread page:pages){int height=page.heading().size()*(lineHeight()+2)+22+page.body().size()*lineHeight()+page.success().size()*12+(page.success().isEmpty()?0:29);if(height>258)throw new IllegalStateException("Height overflow "+id+" "+size+" "+height);for(String line:page.body())if(f_96547_.m_92895_(line)*typeScale()>PW+1)throw new IllegalStateException("Width overflow "+id);total++;}}}data.textSize=previousTextSize;entry=previousEntry;mode=previousMode;spread=previousSpread;reflow();return total;}
    /**
     * testSearchResults swaps the query in, scores visible entries under the current filter,
     * restores the query and returns up to eight ids. testTurn first starts a real turn when none
     * has happened, so the preview has an old page to show. testSpread caps only the upper bound.
     */
    public String currentFilter(){return searchFilter;} public void testFilter(String value){filter(value);} public String currentMode(){return mode;} public int currentPage(){return indexPage;} public void testBack(){back();} public void testCategory(String value){openCategory(value);} public void testSearch(String value){openMode("search");query=value;indexPage=0;} public void testIndexPage(int value){indexPage=value;} public void testStepList(){stepList=true;} public List<String> testSearchResults(String value){String saved=query;query=value;List<JsonObject> found=new ArrayList<>();for(var object:data.entries.values())if(visible(object)&&matchesFilter(object)&&searchScore(object)>0)found.add(object);found.sort(Comparator.comparingInt(this::searchScore).reversed());query=saved;return found.stream().limit(8).map(object->JournalData.str(object,"id")).toList();} public void testOpen(String value){navigate(value);} public void testLayer(int value){blueprintLayer=value;} public void testSpread(int value){spread=Math.min(value,pages.size()-1);turned=0;} public void testView(String value){mode=value;indexPage=0;turned=0;} public String currentEntry(){return entry;} public void testRecipes(){picking=true;objectives=false;} public void testTurn(double turn){if(oldSpread==null)turn(1);previewTurn=turn;}

    /**
     * Half-open rectangle test in canvas units: the left and top edges are inside, the right and
     * bottom edges are not.
     */
    private record Hit(int x, int y, int w, int h, String label, Runnable action) { boolean has(double px, double py) { return px>=x&&px<x+w&&py>=y&&py<y+h; } }
    /**
     * stepNumber is 1-based and total is the step count. success is non-empty only on the
     * last page of a step.
     */
    private record Spread(String entry, JsonObject step, List<String> heading, List<String> body, List<String> success, int stepNumber, int total) {}
}
