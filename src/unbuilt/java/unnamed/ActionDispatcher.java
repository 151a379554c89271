package unnamed;

import android.net.Uri;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActionDispatcher extends FunctionReferenceImpl implements ResultCallback3 {
    public final byte kind;

    public ActionDispatcher(Object obj) {
        super(1, obj, ItemLocalizer.class, "decryptSecretOrNull", "decryptSecretOrNull(Ljava/lang/String;)Ljava/lang/String;", 0);
        this.kind = 4;
    }

    public ActionDispatcher(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitHolder unit = UnitHolder.INSTANCE;
        String str = null;
        switch (this.kind) {
            case 0: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                LaunchOwner launchOwner = (LaunchOwner) this.receiver;
                SlotMap slotMap = launchOwner.slots;
                if (booleanValue) {
                    launchOwner.activate();
                } else {
                    if (launchOwner.attachment != null) {
                        Object[] elements = slotMap.elements;
                        long[] metadata = slotMap.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // Skip groups in which every slot is empty or deleted.
                                if ((((~word) << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                    int count = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        if ((255 & word) < 128) {
                                            TimestampHolder timestampHolder = (TimestampHolder) elements[(group << 3) + slot];
                                            CoroutineLauncher.launch(launchOwner.getCoroutineScope(), null, null, new StateCollectCoroutine(launchOwner, timestampHolder, null, (byte) 0), 3);
                                        }
                                        word >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        TimestampHolder current = launchOwner.current;
                        if (current != null) {
                            CoroutineLauncher.launch(launchOwner.getCoroutineScope(), null, null, new StateCollectCoroutine(launchOwner, current, null, (byte) 1), 3);
                        }
                    }
                    slotMap.clear();
                    launchOwner.current = null;
                    launchOwner.deactivate();
                }
                return unit;
            }
            case 1: {
                String content = (String) obj;
                content.getClass();
                AgentAuditViewModel agentAuditViewModel = (AgentAuditViewModel) this.receiver;
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(agentAuditViewModel), null, null, new LaunchBody(agentAuditViewModel, content, null, (byte) 2), 3);
                return unit;
            }
            case 2: {
                DrawingCanvas canvas = (DrawingCanvas) obj;
                ((CanvasSink) this.receiver).draw(canvas);
                return unit;
            }
            case 3: {
                DrawingCanvas canvas = (DrawingCanvas) obj;
                ((CanvasSink) this.receiver).draw(canvas);
                return unit;
            }
            case 4: {
                String encrypted = (String) obj;
                encrypted.getClass();
                ItemLocalizer itemLocalizer = (ItemLocalizer) this.receiver;
                itemLocalizer.getClass();
                return CertificateStore.INSTANCE.decrypt(itemLocalizer.secretStore, encrypted);
            }
            case 5: {
                String plaintext = (String) obj;
                plaintext.getClass();
                ItemLocalizer itemLocalizer = (ItemLocalizer) this.receiver;
                itemLocalizer.getClass();
                return CertificateStore.INSTANCE.encrypt(itemLocalizer.secretStore, plaintext);
            }
            case 6: {
                String it = (String) obj;
                it.getClass();
                ChatContext chatContext = (ChatContext) this.receiver;
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(chatContext), null, null, new DataWriteCoroutine(chatContext, it, null, (byte) 0), 3);
                if (Objects2.areEqual(chatContext.selectedId, it)) {
                    chatContext.selectedId = null;
                    ValueStateFlow valueStateFlow = chatContext.state;
                    while (true) {
                        Object value = valueStateFlow.getValue();
                        if (valueStateFlow.compareAndSet(value, ChatUiState.copy$default((ChatUiState) value, null, null, false, false, null, null, null, null, null, null, 7999))) {
                            break;
                        }
                    }
                }
                return unit;
            }
            case 7: {
                String content = (String) obj;
                content.getClass();
                ChatContext chatContext = (ChatContext) this.receiver;
                ValueStateFlow valueStateFlow = chatContext.state;
                Iterable bookmarks = ((ChatUiState) valueStateFlow.getValue()).bookmarks;
                ArrayList matching = new ArrayList();
                for (Object item : bookmarks) {
                    if (Objects2.areEqual(((Bookmark) item).id, content)) {
                        matching.add(item);
                    }
                }
                for (Bookmark bookmark : (ArrayList<Bookmark>) matching) {
                    ((AbstractMap) chatContext.cache).keySet().removeIf(new DispatchPredicate(new ListenerWrapper(bookmark, (byte) 22), (byte) 3));
                }
                Iterable currentBookmarks = ((ChatUiState) valueStateFlow.getValue()).bookmarks;
                ArrayList remaining = new ArrayList();
                for (Object item : currentBookmarks) {
                    if (!Objects2.areEqual(((Bookmark) item).id, content)) {
                        remaining.add(item);
                    }
                }
                while (true) {
                    Object value = valueStateFlow.getValue();
                    if (valueStateFlow.compareAndSet(value, ChatUiState.copy$default((ChatUiState) value, null, null, false, false, null, null, remaining, null, null, null, 7679))) {
                        break;
                    }
                }
                AppSettingsStore settingsStore = chatContext.settingsStore;
                if (settingsStore != null) {
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(chatContext), null, null, new PersistTask(settingsStore, remaining, null, (byte) 1), 3);
                }
                return unit;
            }
            case 8: {
                String it = (String) obj;
                it.getClass();
                ((ChatContext) this.receiver).handleInput(it);
                return unit;
            }
            case 9: {
                Uri uri = (Uri) obj;
                uri.getClass();
                ((ChatContext) this.receiver).addAttachment(uri);
                return unit;
            }
            case 10: {
                String id = (String) obj;
                id.getClass();
                ChatContext chatContext = (ChatContext) this.receiver;
                ValueStateFlow valueStateFlow = chatContext.state;
                while (true) {
                    Object value = valueStateFlow.getValue();
                    ChatUiState chatUiState = (ChatUiState) value;
                    Iterable images = chatUiState.images;
                    ArrayList kept = new ArrayList();
                    for (Object item : images) {
                        if (!((StagedImage) item).id.equals(id)) {
                            kept.add(item);
                        }
                    }
                    if (valueStateFlow.compareAndSet(value, ChatUiState.copy$default(chatUiState, null, null, false, false, null, null, null, null, kept, null, 6143))) {
                        break;
                    }
                }
                return unit;
            }
            case 11: {
                String message = (String) obj;
                message.getClass();
                ChatContext chatContext = (ChatContext) this.receiver;
                ValueStateFlow valueStateFlow = chatContext.state;
                ChatUiState snapshot = (ChatUiState) valueStateFlow.getValue();
                String provider = snapshot.provider;
                List<ChatUiMessage> messages = snapshot.messages;
                List<StagedImage> images = snapshot.images;
                if (provider != null && (str = snapshot.model) != null) {
                    String text = StringUtils.trim(message).toString();
                    if ((!(text.length() <= 0 && images.isEmpty())) && !snapshot.isBusy) {
                        ArrayList imageData = new ArrayList(CollectionExtensions.sizeOrDefault(images, 10));
                        Iterator imageIterator = images.iterator();
                        while (imageIterator.hasNext()) {
                            imageData.add(((StagedImage) imageIterator.next()).data);
                        }
                        ArrayList visibleMessages = new ArrayList();
                        for (Object item : messages) {
                            if (!((ChatUiMessage) item).excluded) {
                                visibleMessages.add(item);
                            }
                        }
                        ArrayList history = new ArrayList(CollectionExtensions.sizeOrDefault(visibleMessages, 10));
                        Iterator messageIterator = visibleMessages.iterator();
                        while (messageIterator.hasNext()) {
                            ChatUiMessage chatUiMessage = (ChatUiMessage) messageIterator.next();
                            history.add(new ChatMessage(chatUiMessage.role, chatUiMessage.content, chatUiMessage.images, null, null, null, 56));
                        }
                        ArrayList withPrompt = CollectionUtils.plus(history, new ChatMessage("user", text, imageData, null, null, null, 56));
                        ArrayList request = new ArrayList(withPrompt);
                        ChatUiMessage userMessage = new ChatUiMessage(StringFormatter.generateId(), "user", text, imageData, 24);
                        String replyId = StringFormatter.generateId();
                        while (true) {
                            Object value = valueStateFlow.getValue();
                            ChatUiState current = (ChatUiState) value;
                            if (valueStateFlow.compareAndSet(value, ChatUiState.copy$default(current, null, CollectionUtils.plus(CollectionUtils.plus(current.messages, userMessage), new ChatUiMessage(replyId, "assistant", "", null, 48)), true, false, null, null, null, null, EmptyList.INSTANCE, null, 975))) {
                                break;
                            }
                        }
                        boolean hasUserMessage = false;
                        for (Object item : messages) {
                            if (Objects2.areEqual(((ChatUiMessage) item).role, "user")) {
                                hasUserMessage = true;
                                break;
                            }
                        }
                        String secret = chatContext.resolveSecret(provider, false);
                        if (secret != null) {
                            CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(chatContext), null, null, new PersistRunTask(hasUserMessage, text, chatContext, secret, imageData, null), 3);
                        }
                        Iterable bookmarks = snapshot.bookmarks;
                        ArrayList enabledBookmarks = new ArrayList();
                        for (Object item : bookmarks) {
                            if (((Bookmark) item).enabled) {
                                enabledBookmarks.add(item);
                            }
                        }
                        chatContext.job = CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(chatContext), null, null, new RunTask(chatContext, provider, enabledBookmarks, str, request, replyId, null), 3);
                        return unit;
                    }
                }
                return unit;
            }
            case 12: {
                String it = (String) obj;
                it.getClass();
                ((ChatContext) this.receiver).handleInput(it);
                return unit;
            }
            case 13: {
                String value = (String) obj;
                value.getClass();
                AuthMethodResolver authMethodResolver = (AuthMethodResolver) this.receiver;
                authMethodResolver.getClass();
                if (value.equals("PASSWORD")) {
                    return PasswordAuthMethod.INSTANCE;
                }
                if (value.equals("KEYBOARD_INTERACTIVE")) {
                    return KeyboardInteractiveAuth.INSTANCE;
                }
                if (value.equals("KEY")) {
                    return new KeyIdentifier((String) null);
                }
                if (value.equals("ANY_HARDWARE_KEY")) {
                    return AnyHardwareKey.INSTANCE;
                }
                if (HexParser.startsWith(value, "KEY:", false)) {
                    String keyName = StringUtils.removePrefix(value, "KEY:");
                    if (keyName.length() != 0) {
                        str = keyName;
                    }
                    return new KeyIdentifier(str);
                } else if (value.equals("TOTP")) {
                    return new TotpAuthMethod((String) null);
                } else {
                    if (HexParser.startsWith(value, "TOTP:", false)) {
                        String totpName = StringUtils.removePrefix(value, "TOTP:");
                        if (totpName.length() != 0) {
                            str = totpName;
                        }
                        return new TotpAuthMethod(str);
                    } else if (value.equals("PROTON_SRP")) {
                        return ProtonSrpAuthMethod.INSTANCE;
                    } else {
                        return null;
                    }
                }
            }
            case 14: {
                Set groupKeys = (Set) obj;
                groupKeys.getClass();
                LockedMap lockedMap = (LockedMap) this.receiver;
                lockedMap.getClass();
                ReentrantLock reentrantLock = lockedMap.lock;
                reentrantLock.lock();
                Iterable snapshot;
                try {
                    snapshot = CollectionUtils.toList((Iterable) lockedMap.entries.values());
                } finally {
                    reentrantLock.unlock();
                }
                Iterator iterator = snapshot.iterator();
                if (iterator.hasNext()) {
                    ((GroupListener) iterator.next()).getClass();
                    throw null;
                }
                return unit;
            }
            case 15: {
                Throwable error = (Throwable) obj;
                ((NodeContainer) this.receiver).onError(error);
                return unit;
            }
            case 25: {
                final FolderSelection request = (FolderSelection) obj;
                request.getClass();
                MailViewModel mailViewModel = (MailViewModel) this.receiver;
                ValueStateFlow stateFlow = mailViewModel.uiStateFlow;
                String account = ((UiState) stateFlow.getValue()).selectedAccount;
                if (account != null) {
                    mailViewModel.activeFolder = request.folder;
                    final String cacheKey = Strings.concat(account, "\u0000", mailViewModel.activeFolder);
                    ConstrainedLruMap constrainedLruMap = mailViewModel.recentCache;
                    Mailbox mailbox = (Mailbox) constrainedLruMap.get(cacheKey);
                    if (mailbox != null) {
                        while (true) {
                            Object value = stateFlow.getValue();
                            if (stateFlow.compareAndSet(value, UiState.copy$default((UiState) value, null, null, false, null, null, null, mailbox, false, false, null, 0, null, null, null, false, 30651))) {
                                break;
                            }
                        }
                    } else {
                        Dispatcher resolved = mailViewModel.resolveConnection(account);
                        if (resolved != null) {
                            while (true) {
                                Object value = stateFlow.getValue();
                                if (stateFlow.compareAndSet(value, UiState.copy$default((UiState) value, null, null, true, null, null, null, null, false, false, null, 0, null, null, null, false, 32763))) {
                                    break;
                                }
                            }
                            CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(mailViewModel), null, null, new TaskCoroutine(resolved, request, mailViewModel, cacheKey, null, (byte) 3), 3);
                        }
                    }
                }
                return unit;
            }
            case 26: {
                String uid = (String) obj;
                uid.getClass();
                MailViewModel mailViewModel = (MailViewModel) this.receiver;
                ValueStateFlow stateFlow = mailViewModel.uiStateFlow;
                while (true) {
                    Object value = stateFlow.getValue();
                    UiState uiState = (UiState) value;
                    boolean contains = uiState.selectedIds.contains(uid);
                    Set selected = uiState.selectedIds;
                    if (stateFlow.compareAndSet(value, UiState.copy$default(uiState, null, null, false, null, null, null, null, false, false, null, 0, null, contains ? ByteUtils.minus(selected, uid) : ByteUtils.plus(selected, uid), null, false, 28671))) {
                        return unit;
                    }
                }
            }
            case 27: {
                String it = (String) obj;
                it.getClass();
                MailViewModel mailViewModel = (MailViewModel) this.receiver;
                ValueStateFlow stateFlow = mailViewModel.uiStateFlow;
                while (true) {
                    Object value = stateFlow.getValue();
                    if (stateFlow.compareAndSet(value, UiState.copy$default((UiState) value, null, null, false, null, null, null, null, false, false, null, 0, null, ByteUtils.setOf(it), null, false, 28671))) {
                        return unit;
                    }
                }
            }
            case 28: {
                String it = (String) obj;
                it.getClass();
                MailViewModel mailViewModel = (MailViewModel) this.receiver;
                ValueStateFlow stateFlow = mailViewModel.uiStateFlow;
                while (true) {
                    Object value = stateFlow.getValue();
                    UiState uiState = (UiState) value;
                    ComposeDraft composeDraft = uiState.composeDraft;
                    ComposeDraft updatedDraft = composeDraft != null ? ComposeDraft.copy$default(composeDraft, it, null, null, null, null, false, false, null, null, null, 894) : null;
                    if (stateFlow.compareAndSet(value, UiState.copy$default(uiState, null, null, false, null, null, null, null, false, false, updatedDraft, 0, null, null, null, false, 32255))) {
                        return unit;
                    }
                }
            }
            default: {
                int index = ((Number) obj).intValue();
                MailViewModel mailViewModel = (MailViewModel) this.receiver;
                mailViewModel.getClass();
                mailViewModel.dispatch(new IndexedAction(index, (byte) 11));
                return unit;
            }
        }
    }
}
