package cn.evmerix.data;

import cn.evmerix.data.data.bean.toolbox.ClassificationDecisionBean;
import cn.evmerix.data.data.bean.toolbox.CutModeBean;
import cn.evmerix.data.data.provider.toolbox.ClassificationDecisionRepository;
import cn.evmerix.data.data.provider.toolbox.CutModeRepository;
import cn.evmerix.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ToolboxDataTest {

    @Before
    public void setUp() {
        StandIn.server();
    }

    @Test
    public void searchIsNarrowedByKeywordAndPaged() {
        CutModeRepository repository = new CutModeRepository();
        StandIn.ListAnswer<CutModeBean> all = new StandIn.ListAnswer<>();
        repository.getCutModeList("", 1, 3, all);
        assertEquals(3, all.await().list.size());
        assertTrue(all.hasNext);

        StandIn.ListAnswer<CutModeBean> one = new StandIn.ListAnswer<>();
        repository.getCutModeList("特定区域", 1, 3, one);
        assertEquals(1, one.await().list.size());
        assertEquals("301", one.list.get(0).getModeCode());
        assertFalse(one.hasNext);

        StandIn.ListAnswer<CutModeBean> none = new StandIn.ListAnswer<>();
        repository.getCutModeList("没有这个", 1, 3, none);
        assertTrue(none.await().list.isEmpty());
        assertFalse(none.hasNext);
    }

    @Test
    public void microserviceSearchByTariffNumber() {
        StandIn.ListAnswer<ClassificationDecisionBean> found = new StandIn.ListAnswer<>();
        new ClassificationDecisionRepository().getClassDecList("8471", 1, 10, found);
        assertEquals(1, found.await().list.size());
        assertEquals("Z2019-0001", found.list.get(0).getDecisionNum());
    }
}
